/*
 * Wizard step that shows a carousel, opens an intro dialog once the carousel has loaded and info
 * dialogs on other host callbacks, and sends the inherited profileState on to
 * CreateAccountActivity once the document details are written. profileState survives recreation
 * through saved state, under the same key the intents use.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import nl.snsbank.snsbankieren.R;

public class PhotoSetupActivity extends BaseWizardActivity implements CarouselFragment.CarouselHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The carousel is added only on first creation; after recreation the fragment manager
            // restores it.
            showFragment((Comparable) CarouselFragment.newInstance());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.profileState = (ApplicantData) savedInstanceState.getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("EXTRA_CREATE_ACCOUNT_DATA", this.profileState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected final boolean shouldShowFeatures() {
        return false;
    }

    @Override
    public final void onCarouselLoaded() {
        showDialogFragment(IntroHelper.newInstance());
    }


    @Override
    public final void write(boolean selected, boolean scanned, String documentNumber, ContactInfo documentType, AccountInfo.CardType cardType, DateRecord requirements) {
        // The base implementation runs before the intent is built, so whatever it stores is
        // already in place when profileState is attached.
        super.write(selected, scanned, documentNumber, documentType, cardType, requirements);
        Intent intent = new Intent(this, CreateAccountActivity.class);
        intent.putExtra("EXTRA_CREATE_ACCOUNT_DATA", this.profileState);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public final void onIconForced() {

        showDialogFragment(SignupInfoFragment.newInstanceWithButton(Integer.valueOf(2131887250), Integer.valueOf(2131887251), Integer.valueOf(2131887658)));
    }

    @Override
    public final void onContentHeightChanged() {
        showDialogFragment(SignupInfoFragment.newInstance(2131887260, 2131888090, 2131887259));
    }
}
