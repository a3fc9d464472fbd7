package app.model;

final class EventListenerProxy extends EventListenerStub {
    private final BundleEventListener delegate;

    EventListenerProxy(BundleEventListener eventListener) {
        this.delegate = eventListener;
    }

    @Override
    public final int id() {
        // Proxies that wrap the same listener share an id.
        return System.identityHashCode(this.delegate);
    }

    @Override
    public final void onEvent(String str, String str2, android.os.Bundle bundle, long j) {
        this.delegate.onEvent(str, str2, bundle, j);
    }
}
