/*
 * Adds a logo, two ids, a height and a menu check to ActionModeContract, keeping the entry type.
 */
package app.model;

import android.graphics.drawable.Drawable;

public interface ToolbarContract<T extends ChartEntry> extends ActionModeContract<T> {
    float getHideOnContentScrollHeight();

    Drawable getLogo();

    int getSubtitleId();

    int getTransitioningId();

    boolean hasMenu();
}
