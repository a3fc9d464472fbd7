package app.model;

/**
 * Simple holder of a ToolbarCallbacks instance.
 */
public class SourceHolder {

    /** The held callbacks */
    public final ToolbarCallbacks callbacks;

    /**
     * Initialize a new instance of the SourceHolder class
     *
     * @param toolbarCallbacks The toolbar callbacks to hold
     */
    public SourceHolder(ToolbarCallbacks toolbarCallbacks) {
        // Set once. A null argument is stored as given.
        this.callbacks = toolbarCallbacks;
    }
}
