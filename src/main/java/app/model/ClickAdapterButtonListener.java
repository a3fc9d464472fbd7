/*
 * On click, asks the transaction list fragment to show its options popup for the adapter and image
 * button captured at construction. Only the stored button is passed on; the clicked view is not.
 */
package app.model;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;

public final class ClickAdapterButtonListener implements View.OnClickListener
{

    private TransactionListFragment3 fragment;
    private ListAdapter adapter;
    private ImageButton button;

    public ClickAdapterButtonListener(TransactionListFragment3 fragment,
                         ListAdapter adapter, ImageButton button){
        this.fragment = fragment;
        this.adapter = adapter;
        this.button =button;
        }

    @Override
    public void onClick(View v) {
        fragment.showOptionsPopup(adapter, button);
    }
}
