/*
 * Serves as a View.OnClickListener built from a settings overview fragment, whose onClick leaves
 * both the view and the fragment untouched.
 */
package app.model;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener
{
    private SettingsOverviewFragment2 fragment;

    public NoOpClickListener2(SettingsOverviewFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing.
    }
}
