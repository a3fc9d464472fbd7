package app.model;

public interface PointSelectionListener {
    /**
     * Receives the selected point together with the selection that located it.
     */
    void onPointSelected(DataPoint point, Selector.Selection selection);
}
