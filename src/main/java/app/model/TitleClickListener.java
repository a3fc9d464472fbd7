/*
 * Click handler that forwards any click to the personalize-card fragment's listener as
 * onPersonalizeCardInfo, so that listener must be set first.
 */
package app.model;

import android.view.View;

public final class TitleClickListener implements View.OnClickListener {
    private PersonalizeCardFragment fragment;

    public TitleClickListener(PersonalizeCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.onPersonalizeCardInfo();
    }
}
