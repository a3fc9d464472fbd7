/*
 * A shared instance whose get returns MarshalQueryable.currentValue cast to int and boxed as an
 * Integer.
 */
package app.model;

final class ConnectStats implements NetworkMetrics {
    static final NetworkMetrics INSTANCE = new ConnectStats();

    private ConnectStats() {
    }

    @Override
    public final Object get() {
        DnsSdTxtRecord<Long> dnsSdTxtRecord = WakeupStats.setting;
        return Integer.valueOf((int) MarshalQueryable.currentValue());
    }
}
