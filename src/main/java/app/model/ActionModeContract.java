/*
 * Adds two getters and two presence checks to ChartDataSet, keeping the same entry type parameter.
 */
package app.model;

import android.graphics.DashPathEffect;

public interface ActionModeContract<T extends ChartEntry> extends ChartDataSet<T> {
    float getNonEmbeddedTabsHeight();

    DashPathEffect getActionBarVisibilityCallback();

    boolean hasUiOptions();

    boolean hasWindowCallback();
}
