/*
 * Turns each click into onRequestNewCard on the fragment's callbacks field, which is read at click
 * time, so the fragment must already be attached.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class RequestDebitCardClickListener implements OnClickListener {
    private LostDebitCardFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.callbacks.onRequestNewCard();
    }

    public RequestDebitCardClickListener(LostDebitCardFragment lostDebitCardFragment) {
        this.fragment = lostDebitCardFragment;
    }
}
