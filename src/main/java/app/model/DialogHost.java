package app.model;

/**
 * A host that shows a dialog.
 */
public final class DialogHost {

    private DialogHost() {
    }

    /**
     * Told to close the dialog.
     */
    public interface Listener {
        void dismiss();
    }
}
