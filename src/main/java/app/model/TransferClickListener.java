/*
 * Captures two positions and two names when the listener is created. A click passes them unchanged
 * to the adapter listener's onDeleteClick, so they reflect the values at bind time rather than the
 * clicked view.
 */
package app.model;

public final class TransferClickListener implements android.view.View.OnClickListener {
    private VirtualCardAdapter adapter;
    private int fromPosition;
    private java.lang.String sourceName;
    private java.lang.String targetName;
    private int toPosition;

    public TransferClickListener(VirtualCardAdapter virtualCardAdapter, int fromPosition, int toPosition, java.lang.String sourceName, java.lang.String targetName) {
        this.adapter = virtualCardAdapter;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
        this.sourceName = sourceName;
        this.targetName = targetName;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The arguments go in the order from position, to position, source name, target name.
        this.adapter.listener.onDeleteClick(this.fromPosition, this.toPosition, this.sourceName, this.targetName);
    }
}
