/*
 * Holds a process name and a package name, each starting as an empty string, with getters only.
 * The static initializer creates the single DEFAULT_INSTANCE and registers it with MessageBase,
 * and dispatch answers MessageBase's numbered requests.
 */
package app.model;

public final class PackageEntry extends MessageBase<PackageEntry, PackageEntryBuilder> {
    static final PackageEntry DEFAULT_INSTANCE;
    private int bitField0;
    private String processName = "";
    private String packageName = "";

    static {
        PackageEntry packageEntry = new PackageEntry();
        DEFAULT_INSTANCE = packageEntry;
        MessageBase.registerDefault(PackageEntry.class, packageEntry);
    }

    private PackageEntry() {
    }

    @Override // app.model.MessageBase
    protected final Object dispatch(int method, Object argument, Object extra) {
        // The request number is shifted down by one. Method 1 returns byte 1, method 3 a schema
        // built from DEFAULT_INSTANCE, method 4 a new empty PackageEntry, method 5 a new builder
        // and method 6 the default instance. Any other number, 2 included, returns null.
        int action = method - 1;
        if (action == 0) {
            return (byte) 1;
        }
        if (action != 2) {
            if (action == 3) {
                return new PackageEntry();
            }
            if (action == 4) {
                return new PackageEntryBuilder(null);
            }
            if (action != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] fields = {"", "", ""};
        return buildSchema(DEFAULT_INSTANCE, "", fields);
    }

    public final String getProcessName() {
        return this.processName;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
