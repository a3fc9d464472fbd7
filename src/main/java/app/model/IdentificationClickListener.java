/*
 * Handles a footer-button click by reporting the identification method this listener was built
 * with to the IdentificationFragment's Listener. It throws if onAttach has not yet set that
 * listener.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

final class IdentificationClickListener extends MenuItemHoverListener implements ImageButton {
    private IdentificationFragment fragment;
    private IdentificationFragment.IdentificationMethod method;

    IdentificationClickListener(IdentificationFragment fragment, IdentificationFragment.IdentificationMethod identificationMethod) {
        super(1);
        this.fragment = fragment;
        this.method = identificationMethod;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "");
        IdentificationFragment.getProgress(this.fragment).onMethodSelected(this.method);
        return DigitalClock.write;
    }
}
