/*
 * Builder over a ProviderInfo message that starts from its default instance. getPermission reads
 * from the message being built. addPermission builds the given argument, appends it as a
 * PermissionInfo and returns this builder so calls can chain. The second constructor ignores its
 * argument.
 */
package app.model;

public final class PermissionGroupInfo extends SQLiteTableLockedException<ProviderInfo, PermissionGroupInfo> {
    private PermissionGroupInfo() {
        super(ProviderInfo.DEFAULT_INSTANCE);
    }

    public final PermissionInfo getPermission(int i) {
        return instance.getPermission(i);
    }

    public final PermissionGroupInfo addPermission(RegisteredServicesCache registeredServicesCache) {
        // Copy the message before changing it once it has been built
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        ProviderInfo.addPermission(instance, (PermissionInfo) registeredServicesCache.build());
        return this;
    }

    PermissionGroupInfo(PackageCleanItem packageCleanItem) {
        super(ProviderInfo.DEFAULT_INSTANCE);
    }
}
