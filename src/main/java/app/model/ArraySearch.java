package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ArraySearch extends ArrayUtilsCommon {
    /**
     * A null element is matched by reference; other elements are compared with Intrinsics.areEqual.
     * Returns the first matching index, or -1 when nothing matches.
     */
    public static final <T> int indexOf(T[] selfUpdateLib, T t) {
        Intrinsics.checkNotNullParameter((Object[]) selfUpdateLib, "");
        int length;
        int i;
        if (t == null) {
            length = selfUpdateLib.length;
            for (i = 0; i < length; i++) {
                if (selfUpdateLib[i] == null) {
                    return i;
                }
            }
        } else {
            length = selfUpdateLib.length;
            for (i = 0; i < length; i++) {
                if (Intrinsics.areEqual((Object) t, selfUpdateLib[i])) {
                    return i;
                }
            }
        }
        return -1;
    }
}
