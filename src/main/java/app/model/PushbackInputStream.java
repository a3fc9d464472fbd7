/*
 * Wraps the system pointer icon for the given type id, or null below API 24 where
 * PointerIcon.getSystemIcon does not exist; read returns the wrapped object.
 */
package app.model;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

public final class PushbackInputStream {
    private Object value;

    private PushbackInputStream(Object value) {
        this.value = value;
    }

    public final Object read() {
        return this.value;
    }

    public static PushbackInputStream read(Context context, int i) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new PushbackInputStream(PointerIcon.getSystemIcon(context, i)) : new PushbackInputStream(null);
    }
}
