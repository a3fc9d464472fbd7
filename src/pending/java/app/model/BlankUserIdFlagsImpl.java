/*
 * Exposes one boolean flag, created once in the static initializer with true passed as its second
 * argument, and returns the flag's current value on each shouldRejectBlankUserId call.
 */
package app.model;

public final class BlankUserIdFlagsImpl implements BlankUserIdFlags {
    public static final XmlResourceParser<Boolean> rejectBlankUserId;

    static {
        XmlResourceParser<Boolean> flag = new BulkCursorNative(ResourcesKey.forPackage("com.google.android.gms.measurement")).createFlag("measurement.client.reject_blank_user_id", true);
        rejectBlankUserId = flag;
    }

    @Override
    public final boolean shouldRejectBlankUserId() {
        return rejectBlankUserId.get().booleanValue();
    }
}
