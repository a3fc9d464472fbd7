/*
 * Shared click listener that does nothing, for views that need a listener attached but no action
 * on tap.
 */
package app.model;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
