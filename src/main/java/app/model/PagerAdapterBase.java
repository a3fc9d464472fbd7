package app.model;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages of a ViewPager2, each a fragment that the subclass builds for its position.
 */
public abstract class PagerAdapterBase extends FragmentStateAdapter {

    public PagerAdapterBase(Fragment host) {
        super(host);
    }

    public abstract int getCount();

    public abstract Fragment getItemKey(int position);

    @Override
    public final int getItemCount() {
        return getCount();
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return getItemKey(position);
    }
}
