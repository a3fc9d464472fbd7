/*
 * A click ends the welcome carousel at once by calling onCarouselFinished on the fragment's host,
 * without stepping through the remaining pages.
 */
package app.model;

import android.view.View;

public final class DividerClickListener implements View.OnClickListener
{
    private WelcomeCarouselFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.host.onCarouselFinished();
    }

    public DividerClickListener(WelcomeCarouselFragment fragment){
        this.fragment = fragment;
    }
}
