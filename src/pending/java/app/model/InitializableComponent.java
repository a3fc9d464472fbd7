package app.model;

import androidx.annotation.NonNull;

/**
 * {@link ServiceComponent} that has to be initialized once before use.
 */
abstract class InitializableComponent extends ServiceComponent {

    private boolean initialized;

    InitializableComponent(@NonNull ComponentHost componentHost) {
        super(componentHost);
        // The host is told of every component at construction, before any initialization.
        host.onComponentCreated();
    }

    protected final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Runs {@link #onInitialize()} and marks this component as initialized.
     *
     * @throws IllegalStateException if already initialized
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // The flag is set last. If onInitialize throws, the component stays uninitialized and
        // initialize may be called again.
        onInitialize();
        host.onComponentInitialized();
        initialized = true;
    }

    /**
     * Marks this component as initialized unless {@link #isInitializationDeferred()} returns true.
     *
     * @throws IllegalStateException if already initialized
     */
    public final void tryInitialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // onInitialize never runs here. A deferred component stays uninitialized, so initialize()
        // can still be called later.
        if (!isInitializationDeferred()) {
            host.onComponentInitialized();
            initialized = true;
        }
    }

    protected void onInitialize() {
    }

    final boolean isInitialized() {
        if (initialized) {
            return true;
        }

        return false;
    }

    protected abstract boolean isInitializationDeferred();
}
