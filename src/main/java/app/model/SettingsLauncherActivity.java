/*
 * Shows a ConfirmDialogFragment when first created. Once confirmed, it opens AccountActions,
 * passing SHOW_CONTACT_SETTINGS as the fragment to navigate to, and then closes itself.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;

public final class SettingsLauncherActivity extends  BottomNavActivity implements ConfirmDialogFragment.ConfirmListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is shown only on a fresh start; when the activity is restored from saved
        // state, no new fragment is shown.
        if(savedInstanceState == null){
            final ConfirmDialogFragment.Companion t =ConfirmDialogFragment.companion;
            final   ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            showFragment((Comparable) fragment);
        }
    }
    @Override
    public final void onConfirm() {
        Intent i =new Intent(this, AccountActions.class);
        i.putExtra("EXTRA_NAVIGATE_TO_FRAGMENT", "SHOW_CONTACT_SETTINGS");
        startActivity(i);
        finish();
    }
}
