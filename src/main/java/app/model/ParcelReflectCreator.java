/*
 * Builds objects and arrays from a Parcel for a class that is looked up at run time through
 * ClassResolver.resolve, not named at compile time. createFromParcel calls that class's
 * constructor taking a Parcel, and newArray makes an array whose element type is that class.
 * Checked exceptions from either path are rethrown unchecked through sneakyThrow.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Array;

/**
 * Parcel creator that reflects on the underlying class.
 */
public final class ParcelReflectCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {

        try {
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                return ((Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0, 0) + 5, 697 - View.resolveSizeAndState(0, 0, 0), (char) (1 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1))))).getDeclaredConstructor(
                        Parcel.class).newInstance(parcel);
            } catch (Throwable throwable) {
                // Reflection wraps a failure inside the constructor as the cause of the thrown
                // exception, so a present cause is rethrown to surface the constructor's own
                // error.
                Throwable targetException = throwable.getCause();
                if (targetException != null) {
                    throw targetException;
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object[] newArray(int i) {

        try {
            // The element type is the resolved class, so callers get a properly typed array behind
            // the Object[] return type.
            return (Object[]) Array.newInstance((Class) ClassResolver.resolve(3 - ExpandableListView.getPackedPositionChild(0L), 697 + KeyEvent.keyCodeFromString(""), (char) ((Process.getThreadPriority(0) + 20 >> 6))), i);
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows the given throwable without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
