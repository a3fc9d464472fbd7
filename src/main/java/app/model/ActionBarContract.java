/*
 * Declares getters for backgrounds, title and shortcut ids, heights, a dash effect and a
 * visibility level on top of ToolbarContract. It fixes the entry type to ChartEntry. isCustomView
 * is marked deprecated.
 */
package app.model;

import android.graphics.DashPathEffect;

public interface ActionBarContract extends ToolbarContract<ChartEntry> {
    StackedBackground getStackedBackground();

    float getGroupDividerHeight();

    BackgroundProvider.Background getSplitBackground();

    boolean isPrimaryBackgroundSet();

    @Deprecated
    boolean isCustomView();

    boolean isActionBarHideOffset();

    boolean isTitleOptional();

    int getTitleId();

    int getShortcutId();

    float getContentHeight();

    DashPathEffect getTabContainer();

    float getVisibilityLevel();

    /**
     * Only method here that takes an argument: it turns one int into another.
     */
    int mapValue(int value);
}
