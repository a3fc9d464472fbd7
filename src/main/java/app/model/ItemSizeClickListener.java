/*
 * Passes a click on a popup item to the transaction list fragment's onOptionsPopupItemClick, with
 * the Size section fixed at construction plus the parent view and clicked position.
 */
package app.model;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSizeClickListener implements AdapterView.OnItemClickListener
{

    private TransactionListFragment3 fragment;
    private Size section;

    public ItemSizeClickListener(TransactionListFragment3 fragment, Size section){
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        fragment.onOptionsPopupItemClick(section, parent, position);
    }
}
