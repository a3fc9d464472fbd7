/*
 * Keeps one shared NetworkMetrics instance, built in the static initializer. Its get loads
 * WakeupStats first and then returns WifiDisplaySessionInfo.getValue().
 */
package app.model;

final class DhcpErrorEvent implements NetworkMetrics {
    static final NetworkMetrics INSTANCE;

    private DhcpErrorEvent() {
        super();
    }

    @Override
    public final Object get() {
        // reading the field makes sure WakeupStats is initialized
        DnsSdTxtRecord<java.lang.Long> longRecord = WakeupStats.longRecord;
        return WifiDisplaySessionInfo.getValue();
    }

    static {
        INSTANCE = new DhcpErrorEvent();
    }
}
