/*
 * Adapts a BundleEventListener to the stub type by forwarding each event unchanged; id() is the
 * delegate's identity hash, so proxies wrapping the same listener report the same id.
 */
package app.model;

final class EventListenerProxy extends EventListenerStub {
    private final BundleEventListener delegate;

    EventListenerProxy(BundleEventListener eventListener) {
        this.delegate = eventListener;
    }

    @Override
    public final int id() {
        return System.identityHashCode(this.delegate);
    }

    @Override
    public final void onEvent(String origin, String name, android.os.Bundle params, long timestamp) {
        this.delegate.onEvent(origin, name, params, timestamp);
    }
}
