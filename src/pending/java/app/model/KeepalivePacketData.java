/*
 * Supplies one shared NetworkMetrics whose write() returns whatever MarshalQueryable.create()
 * produces.
 */
package app.model;

final class KeepalivePacketData implements NetworkMetrics {
    static final NetworkMetrics INSTANCE = new KeepalivePacketData();

    @Override
    public final java.lang.Object write() {
        DnsSdTxtRecord<java.lang.Long> date = WakeupStats.longRecord;
        return MarshalQueryable.create();
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private KeepalivePacketData() {
    }
}
