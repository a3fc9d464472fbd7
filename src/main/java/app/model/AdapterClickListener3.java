package app.model;

import android.view.View;

/**
 * Forwards any click to the switching fragment host's showSwitchingInfo.
 */
public final class AdapterClickListener3 implements View.OnClickListener {
    private ProductFeatureSwitchingFragment fragment;

    public AdapterClickListener3(ProductFeatureSwitchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.host.showSwitchingInfo();
    }
}
