/*
 * Runnable that calls prepare on debug.read and then passes stats to its handle method, in that
 * order.
 */
package app.model;

final class DeviceIdleManager implements java.lang.Runnable {
	final Debug debug;
	final ProcessHealthStats stats;

	DeviceIdleManager(Debug debug, ProcessHealthStats stats) {
		this.debug = debug;
		this.stats = stats;
	}

	@Override
	public final void run() {
		this.debug.read.prepare();
		this.debug.read.handle(this.stats);
	}
}
