/*
 * Backs ContextHubInfo with a boolean flag named measurement.upload.file_lock_state_check,
 * registered under the measurement content URI with the value true. Each query reads the flag
 * through get().
 */
package app.model;

public final class ContextHubManager implements ContextHubInfo {
    public static final XmlResourceParser<Boolean> FILE_LOCK_STATE_CHECK = new BulkCursorNative(ResourcesKey.contentUriFor("com.google.android.gms.measurement")).createFlag("measurement.upload.file_lock_state_check", true);

    @Override // app.model.ContextHubInfo
    public final boolean isFileLockStateCheckEnabled() {
        return FILE_LOCK_STATE_CHECK.get().booleanValue();
    }
}
