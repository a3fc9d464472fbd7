/*
 * Hosts the PSD2 authorization status fragment, built from two intent parcelables. The back button
 * and the fragment's onPaddingRequested callback both leave the screen the same way, returning to
 * MainActivity.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;

public class Psd2AuthorizationActivity extends BottomNavActivity implements Psd2StatusFragment.PaddingListener {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either extra is null when missing; the fragment is replaced on every onCreate, including
        // after recreation.
        AuthRedirect authRedirect = getIntent().getParcelableExtra("EXTRA_PSD2_AUTHORIZATION");
        BankInfo hintBank = getIntent().getParcelableExtra("EXTRA_PSD2_AUTHORIZATION_STATE");
        replaceFragment(Psd2StatusFragment.newInstance(authRedirect, hintBank));
    }

    public boolean hasTabContainer() {
        return false;
    }

    @Override
    public void onBackPressed() {
        onPaddingRequested();
    }

    @Override
    public final void onPaddingRequested() {
        // Return to the main screen, clearing the activities above it.
        Intent intent = new Intent(Psd2AuthorizationActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
