package app.model;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The tutorial's pages: one slide fragment per page, in order.
 */
public final class TutorialPagerAdapter extends FragmentStateAdapter {
    private final List<TutorialSlideFragment> fragments;

    public TutorialPagerAdapter(Fragment fragment, List<TutorialSlideFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
