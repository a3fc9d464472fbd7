/*
 * Runs an account check off the main thread. doInBackground passes the stored Context and
 * ChatSettings to a static method looked up by reflection and returns that method's Boolean
 * result. Failures are rethrown unchecked, and a wrapped cause takes precedence over its wrapper.
 */
package app.model;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

public final class AccountCheckTask extends AsyncTask {
    private Context context;
    private ChatSettings settings;

    public AccountCheckTask(Context context, ChatSettings chatSettings) {
        this.context = context;
        this.settings = chatSettings;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        try {
            Context context = this.context;
            ChatSettings settings = this.settings;
            boolean result;
            try {
                // The slots follow the looked-up method's parameter order, Context first and
                // ChatSettings second, whatever order they are filled in.
                Object[] args = new Object[2];
                args[1] = settings;
                args[0] = context;
                // the check is invoked reflectively on a class resolved at runtime
                result = (Boolean) ((Class) WebSettings.write(4 - View.getDefaultSize(0, 0),
                        TextUtils.indexOf("", '0', 0) + 726, (char) (View.getDefaultSize(0, 0) + 7050)))
                        .getDeclaredMethod("ComponentActivity$2", Context.class, ChatSettings.class)
                        .invoke(null, args);
            } catch (Throwable th) {
                // A reflective call wraps the target's exception, so its cause is rethrown first
                // to surface the real failure.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            return result;
        } catch (Throwable th2) {
            // Nothing is wrapped here; writing it as a throw satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(th2);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
