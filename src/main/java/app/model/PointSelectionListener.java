/*
 * Callback that receives a selected ChartEntry along with the Highlight that chose it.
 */
package app.model;

import app.Highlight;

public interface PointSelectionListener {
    void onPointSelected(ChartEntry point, Highlight selection);
}
