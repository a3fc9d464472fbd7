package app.model;

/**
 * Stateless singleton: the private constructor leaves INSTANCE as the only instance.
 */
final class ProxyInfo implements NetworkMetrics {
    static final NetworkMetrics INSTANCE = new ProxyInfo();

    private ProxyInfo() {
    }

    @Override // app.NetworkMetrics
    public final Object write() {
        // Reading the field makes sure WakeupStats is initialized.
        DnsSdTxtRecord<Long> longRecord = WakeupStats.longRecord;
        return ListUtils.create();
    }
}
