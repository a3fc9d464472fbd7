/*
 * Lets a component finish initialization only once. The constructor registers the component with
 * the inherited streamNewApplyChangesEventSequence, and initialize or forceInitialize later marks
 * it initialized there. initialize only marks it when the subclass's doInitialize returns false.
 * forceInitialize runs the onInitialize hook and then marks it without any check of a result.
 * ensureInitialized lets subclasses reject calls made before that point.
 */
package app.model;

abstract class OneTimeInitializer extends BaseComponent {
    private boolean initialized;

    OneTimeInitializer(ComponentHost trampolineScheduledExecutorService) {
        super(trampolineScheduledExecutorService);
        streamNewApplyChangesEventSequence.registerComponent();
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true result from doInitialize leaves the flag unset, so initialize can be called again
        // later.
        if (!doInitialize()) {
            streamNewApplyChangesEventSequence.markComponentInitialized();
            initialized = true;
        }
    }

    protected final void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void forceInitialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        streamNewApplyChangesEventSequence.markComponentInitialized();
        initialized = true;
    }

    protected void onInitialize() {
    }

    protected abstract boolean doInitialize();

    final boolean isInitialized() {
        if (initialized) {
            return true;
        }
        return false;
    }
}
