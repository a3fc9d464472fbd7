/*
 * Keeps one shared NetworkMetrics instance, built in the static initializer. Its get loads
 * WakeupStats, then returns MarshalQueryable.readOffset() cast to int and boxed.
 */
package app.model;

final class DhcpResults implements NetworkMetrics {
    static final NetworkMetrics INSTANCE;

    private DhcpResults(){
        super();
    }

    @Override
    public final Object get(){
        // reading the field makes sure WakeupStats is initialized
        DnsSdTxtRecord<java.lang.Long> longRecord = WakeupStats.longRecord;
        return (int)MarshalQueryable.readOffset();
    }

    static {
        INSTANCE = new DhcpResults();
    }
}
