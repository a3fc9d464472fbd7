/*
 * Shared NetworkMetrics instance whose write returns the result of
 * RequestQueue.ComponentActivity$2().
 */
package app.model;

final class NetworkMetricsSingleton implements NetworkMetrics {
  static final NetworkMetrics INSTANCE = new NetworkMetricsSingleton();

  private NetworkMetricsSingleton() {}
  
  @Override
  public final Object write() {
    DnsSdTxtRecord<Long> record = WakeupStats.setPrimaryBackground;
    return RequestQueue.ComponentActivity$2();
  }
}
