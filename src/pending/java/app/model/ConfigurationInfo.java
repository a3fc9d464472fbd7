/*
 * A single shared instance that reports an int as known when BaseParceledListSlice.fromValue maps
 * it to a non-null value.
 */
package app.model;

final class ConfigurationInfo implements DdmRegister {
    static final DdmRegister INSTANCE = new ConfigurationInfo();

    private ConfigurationInfo() {
    }

    @Override
    public final boolean isKnown(int i) {
        return BaseParceledListSlice.fromValue(i) != null;
    }
}
