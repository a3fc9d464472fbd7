/*
 * Builds a table from each AuthorizationSettings.Mode ordinal to a fixed case number:
 * ALWAYS_PINCODE to 1, CUSTOM_LIMIT to 2 and ALWAYS_DIGIPASS to 3, with every other mode left at
 * 0. The array is sized from values().length, and the static block fills it once on class load. A
 * switch reads the entry at a mode's ordinal to pick its case.
 */
package app.model;

// Case indices of AuthorizationSettings.Mode for switch statements; ordinals are read reflectively.
public final class ActivityOrdinalMap {
    public static final int[] $SwitchMap$app$model$AuthorizationSettings$Mode = new int[AuthorizationSettings.Mode.values().length];

    static {
        try {
            AuthorizationSettings.Mode mode = AuthorizationSettings.Mode.ALWAYS_PINCODE;
            int ordinal;
            try {
                // invoke wraps any exception from ordinal in an InvocationTargetException.
                // getCause unwraps it so the underlying exception is rethrown, while a failure
                // that has no cause is rethrown as it is.
                ordinal = (Integer) AuthorizationSettings.Mode.class.getMethod("ordinal", null).invoke(mode, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            $SwitchMap$app$model$AuthorizationSettings$Mode[ordinal] = 1;
            AuthorizationSettings.Mode mode1 = AuthorizationSettings.Mode.CUSTOM_LIMIT;
            int ordinal1;
            try {
                ordinal1 = (Integer) AuthorizationSettings.Mode.class.getMethod("ordinal", null).invoke(mode1, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            $SwitchMap$app$model$AuthorizationSettings$Mode[ordinal1] = 2;
            AuthorizationSettings.Mode mode2 = AuthorizationSettings.Mode.ALWAYS_DIGIPASS;
            int ordinal2;
            try {
                ordinal2 = (Integer) AuthorizationSettings.Mode.class.getMethod("ordinal", null).invoke(mode2, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            $SwitchMap$app$model$AuthorizationSettings$Mode[ordinal2] = 3;
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, escapes through rethrow, so a failure here
            // makes the class fail to initialize.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * declared RuntimeException is never returned, because the method always throws.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
