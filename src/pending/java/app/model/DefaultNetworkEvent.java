/*
 * Stateless singleton, exposed through the static field write, whose write() method returns
 * MarshalQueryableBoolean.currentValue(); the private constructor keeps that field the only
 * instance.
 */
package app.model;

final class DefaultNetworkEvent implements NetworkMetrics {
	static final NetworkMetrics write = new DefaultNetworkEvent();
	@Override
	public final java.lang.Object write() {
		DnsSdTxtRecord<java.lang.Long> dnsSdTxtRecord = WakeupStats.setPrimaryBackground;
		return MarshalQueryableBoolean.currentValue();
	}

	private DefaultNetworkEvent() {
	}
}
