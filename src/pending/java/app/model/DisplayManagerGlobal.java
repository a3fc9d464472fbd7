/*
 * Defines two measurement flags once at class load from a single BulkCursorNative.
 * isPersistLastModifiedEnabled reads the boolean flag on each call, and isAlwaysTrue returns true
 * unconditionally.
 */
package app.model;

/**
 * Measurement flags for persisting the last-modified config.
 */
public final class DisplayManagerGlobal implements DisplayManager {
    /**
     * Flag "measurement.config.persist_last_modified", defaults to true.
     */
    public final static XmlResourceParser<Boolean> persistLastModifiedConfig;
    /**
     * Flag "measurement.id.config.persist_last_modified", defaults to 0.
     */
    public final static XmlResourceParser<Long> persistLastModifiedIdConfig;

    static {
        // This parser is used only to declare the two flags below.
        var configParser = new BulkCursorNative(ResourcesKey.forPackage("com.google.android.gms.measurement"));
        persistLastModifiedConfig = configParser.booleanFlag("measurement.config.persist_last_modified", true);
        persistLastModifiedIdConfig = configParser.longFlag("measurement.id.config.persist_last_modified", 0L);
    }

    @Override
    public boolean isAlwaysTrue() {
        return true;
    }

    @Override
    public boolean isPersistLastModifiedEnabled() {
        // The value comes from the flag's get on every call and is not cached here.
        return persistLastModifiedConfig.get();
    }
}
