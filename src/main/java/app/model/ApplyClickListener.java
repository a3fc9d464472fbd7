/*
 * Forwards every click on the view it is set on to the held Psd2StatusFragment's onDoneClicked,
 * ignoring which view was clicked.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class ApplyClickListener implements OnClickListener {
    private Psd2StatusFragment fragment;

    public ApplyClickListener(Psd2StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onDoneClicked();
    }
}
