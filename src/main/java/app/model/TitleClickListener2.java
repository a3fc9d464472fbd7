package app.model;

import android.view.View;

/**
 * Forwards a click to the listener of the carousel fragment.
 */
public final class TitleClickListener2 implements View.OnClickListener {

    private CarouselFragment fragment;

    public TitleClickListener2(final CarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The host field is read at click time, so it must be set (onAttach) before the first click.
        fragment.host.onCarouselLoaded();
    }
}
