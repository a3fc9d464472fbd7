/*
 * Dialog button handler that passes the click, along with its activity, dialog and button index,
 * to a static method it finds by reflection at click time. Errors from the lookup or the call are
 * unwrapped one level and rethrown unchecked, so they propagate through a callback that declares
 * no exceptions.
 */
package app.model;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import java.lang.reflect.Method;

public final class ReflectiveClickListener implements OnClickListener {
    private AppBaseActivity activity;

    public ReflectiveClickListener(AppBaseActivity appBaseActivity) {
        this.activity = appBaseActivity;
    }

    // Resolves the handler class at runtime and calls its static "write" method.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // The resolver's result must be a Class; any other value fails the cast and is
                // rethrown below like any other error.
                Class<?> handlerClass = (Class<?>) ClassResolver.resolve(Color.blue(0) + 4, 720 - TextUtils.lastIndexOf("", '0', 0), (char) (15787 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                // The parameter types must match exactly, and getDeclaredMethod finds only methods
                // declared on that class itself, not inherited ones.
                Method method = handlerClass.getDeclaredMethod("write", new Class[]{AppBaseActivity.class, DialogInterface.class, Integer.TYPE});
                Object[] objArr = new Object[3];
                objArr[0] = this.activity;
                objArr[1] = dialogInterface;
                objArr[2] = Integer.valueOf(i);
                // A null receiver works only because the target method is static.
                method.invoke(null, objArr);
            } catch (Throwable cause) {
                // Method.invoke wraps the target's own exception in InvocationTargetException, so
                // taking the cause rethrows the original. Any other throwable that has a cause is
                // unwrapped in the same way.
                if (cause.getCause() != null) {
                    throw cause.getCause();
                }
                throw cause;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only gives this path no normal
            // completion.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
