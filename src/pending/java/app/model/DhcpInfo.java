/*
 * Keeps one shared NetworkMetrics instance, built in the static initializer. Its get loads
 * WakeupStats, then returns MarshalQueryable.read() cast to int and boxed.
 */
package app.model;

final class DhcpInfo implements NetworkMetrics {
    static final NetworkMetrics INSTANCE;

    private DhcpInfo(){
        super();
    }

    @Override
    public final Object get(){
        // reading the field makes sure WakeupStats is initialized
        DnsSdTxtRecord<java.lang.Long> longRecord = WakeupStats.longRecord;
        return (int)MarshalQueryable.read();
    }

    static {
        INSTANCE = new DhcpInfo();
    }
}
