/*
 * Turns each click into onBlockCard on the fragment's callbacks field, which is read at click
 * time, so the fragment must already be attached.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class BlockDebitCardClickListener implements OnClickListener {
    private LostDebitCardFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.callbacks.onBlockCard();
    }

    public BlockDebitCardClickListener(LostDebitCardFragment lostDebitCardFragment) {
        this.fragment = lostDebitCardFragment;
    }
}
