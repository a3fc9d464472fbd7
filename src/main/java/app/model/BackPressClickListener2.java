package app.model;

import android.view.View;

/**
 * Listener that triggers the back navigation of the hosting activity.
 */
public final class BackPressClickListener2 implements View.OnClickListener {

    private CardRoleFragment fragment;

    public BackPressClickListener2(final CardRoleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Back navigation goes through the object returned by setCheckable(), not through the
        // fragment itself.
        fragment.setCheckable().onBackPressed();
    }
}
