/*
 * Singleton NetworkMetrics whose value is MarshalQueryable.currentMetric() narrowed to int and
 * boxed.
 */
package app.model;

final class NetworkMetricsImpl implements NetworkMetrics {
    static final NetworkMetrics INSTANCE = new NetworkMetricsImpl();

    private NetworkMetricsImpl() {
    }

    @Override
    public final Object value() {
        DnsSdTxtRecord<Long> metric = WakeupStats.metric;
        return (int) MarshalQueryable.currentMetric();
    }
}
