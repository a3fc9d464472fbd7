/*
 * Opens a transaction when an item of an adapter view is clicked. It always uses the id, title and
 * subtitle captured at construction, never the clicked item's position or id.
 */
package app.model;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener4 implements AdapterView.OnItemClickListener
{

    private TransactionListFragment3 fragment;
    private long id;
    private String title;
    private String subtitle;

    public ItemClickListener4(TransactionListFragment3 fragment,
                              long id, String title, String subtitle){
        this.fragment = fragment;
        this. id = id;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        // this.id is the stored id; the id parameter of onItemClick shadows the field and is
        // ignored.
        fragment.openTransactionPosition(this. id, title, subtitle);
    }
}
