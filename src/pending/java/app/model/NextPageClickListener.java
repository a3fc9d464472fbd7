package app.model;

import android.view.View;

public final class NextPageClickListener implements View.OnClickListener
{
    private WelcomeCarouselFragment fragment;

    @Override
    public void onClick(View v) {
        WelcomeCarouselFragment fragment = this.fragment;
        // On the WELCOME step the pager advances one animated page; any other step, or the last
        // page, finishes the carousel.
        if (fragment.step == WelcomeCarouselFragment.Step.WELCOME)
        {
            if (fragment.viewPager.adapter == null)
            {
                // Without an adapter there are no pages, so the click is ignored rather than
                // finishing.
                return;
            }

            final int length = fragment.viewPager.adapter.getCount();
            final int position = fragment.viewPager.currentItem;

            // With 3 pages, positions 0 and 1 advance and position 2 finishes.
            if (position != length - 1)
            {
                fragment.viewPager.setCurrentItem(position + 1, true);
                return;
            }
        }

        fragment.listener.onCarouselFinished();
    }

    public NextPageClickListener(WelcomeCarouselFragment fragment){
        this.fragment = fragment;
    }
}
