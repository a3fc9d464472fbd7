/*
 * Item click listener for a product list. It passes the adapter view and the clicked position to
 * the fragment's onProductItemClick, and drops the clicked row view and its row id.
 */
package app.model;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    private final ProductListBaseFragment fragment;

    public ItemClickForwarder(ProductListBaseFragment productListBaseFragment) {
        this.fragment = productListBaseFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.fragment.onProductItemClick(adapterView, position);
    }
}
