/*
 * Advances the welcome carousel by one page per click while it is in WELCOME state. A click on the
 * last page, or in any other state, finishes the carousel through the host.
 */
package app.model;

import android.view.View;

public final class NextPageClickListener implements View.OnClickListener
{
    private WelcomeCarouselFragment fragment;

    @Override
    public void onClick(View v) {
        WelcomeCarouselFragment fragment = this.fragment;
        if (fragment.state == WelcomeCarouselFragment.State.WELCOME)
        {
            // In WELCOME state with no adapter, the click does nothing: it neither advances nor
            // finishes.
            if (fragment.pager.getAdapter() == null)
            {
                return;
            }

            final int length = fragment.pager.getAdapter().getCount();
            final int position = fragment.pager.getCurrentItem();

            // With 3 pages, positions 0 and 1 move to 1 and 2 with a smooth scroll; at position 2
            // the click falls through to onCarouselFinished.
            if (position != length - 1)
            {
                fragment.pager.setCurrentItem(position + 1, true);
                return;
            }
        }

        fragment.host.onCarouselFinished();
    }

    public NextPageClickListener(WelcomeCarouselFragment fragment){
        this.fragment = fragment;
    }
}
