/*
 * Pages through SpendingCategoryFragment instances for one product type, one per period offset,
 * each passed a fixed -1 as third argument. Every time setPrimaryItem runs, the shown page is
 * stored in the public fragment field so callers can reach it.
 */
package app.model;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class ProductPagerAdapter extends FragmentStatePagerAdapter {
    public SpendingCategoryFragment fragment;
    private int productType;

    public ProductPagerAdapter(FragmentManager fragmentManager, int productType) {
        super(fragmentManager);
        this.productType = productType;
    }

    @Override
    public final int getCount() {
        // There are 13 fixed pages. getItem passes i - 12, so positions 0..12 become -12..0 and the
        // last page is 0.
        return 13;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        // The cast holds because getItem only ever creates SpendingCategoryFragment pages.
        this.fragment = (SpendingCategoryFragment) object;
        super.setPrimaryItem(viewGroup, position, object);
    }

    @Override
    public final Fragment getItem(int position) {
        return SpendingCategoryFragment.newInstance(this.productType, position - 12, -1);
    }
}
