/*
 * A SyncAdapterType task built with true. When run, it passes its UriPermission's service through
 * checkNotNull and hands the stored id to that service's process method.
 */
package app.model;

final class PermissionChecker extends SyncAdapterType {

    final long id;

    final UriPermission permission;

    PermissionChecker(UriPermission uriPermission, long j) {
        super(uriPermission, true);
        this.permission = uriPermission;
        this.id = j;
    }

    @Override // app.model.SyncAdapterType
    final void run() {
        ((ContentProviderNative) Activity.TaskDescription.checkNotNull(permission.service)).process(id);
    }
}
