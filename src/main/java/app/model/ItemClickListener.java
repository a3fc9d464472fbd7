/*
 * View click listener that asks its ClickableItemView to show its dialog, passing the two item
 * positions fixed when it was built.
 */
package app.model;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    private ClickableItemView clickableItemView;
    /**
     * Both positions start at 0 but are always replaced by the single constructor.
     */
    private int itemPositionX = 0;
    private int itemPositionY = 0;

    public ItemClickListener(ClickableItemView clickableItemView, int itemPositionX, int itemPositionY) {
        this.clickableItemView = clickableItemView;
        this.itemPositionX = itemPositionX;
        this.itemPositionY = itemPositionY;
    }

    @Override
    public final void onClick(View v) {
        clickableItemView.showDialog(itemPositionX, itemPositionY);
    }
}
