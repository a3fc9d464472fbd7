package app.model;

/**
 * An event listener as the measurement service holds it, known by its id.
 */
abstract class EventListenerStub implements BundleEventListener {
    public abstract int id();
}
