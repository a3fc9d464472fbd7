package app.model;

import android.view.View;

/** Asks the host to show the information on bank switching. */
final class InfoRowClickListener implements View.OnClickListener {
    private final ProductFeatureSwitchingFragment fragment;

    InfoRowClickListener(ProductFeatureSwitchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.host.showSwitchingInfo();
    }
}
