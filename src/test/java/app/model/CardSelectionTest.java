/*
 * Drives the card choice of account opening through CreateAccountActivity and
 * CreateAccountActivity2. Each is built from an ApplicantData parcel under
 * "EXTRA_CREATE_ACCOUNT_DATA" with one co-holder added. The tests tap rows and buttons and idle
 * the main looper so queued fragment transactions run. They then read the current fragment and the
 * back stack. Finally they save instance state to read back the card type stored for the
 * co-holder.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * After a co-holder's last field, opening an account shows the card rows the product allows; with the
 * personal card checked, continue opens the design of the personal card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class CardSelectionTest {

    @Test
    public void allowedRowsShowAndContinueStoresTheCard() {
        // The data is for a co-holder, and the product allows both a debit card and a personal
        // card, so both card rows are expected.
        ApplicantData data = new ApplicantData();
        data.type = ApplicantType.MEDE_REKENINGHOUDER;
        data.accountDetails.debitCardAllowed = true;
        data.accountDetails.personalCardAllowed = true;
        data.accountDetails.productName = "Betaalrekening";
        Applicant coHolder = new Applicant();
        coHolder.type = ApplicantType.MEDE_REKENINGHOUDER;
        coHolder.role = AccountRole.MEDE_REKENINGHOUDER;
        data.addApplicant(coHolder, new AccountInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountActivity.class)
                .putExtra("EXTRA_CREATE_ACCOUNT_DATA", data);
        ActivityController<CreateAccountActivity> controller = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup();
        CreateAccountActivity activity = controller.get();
        // These two calls are the user's last input before the card step; idling the looper runs
        // the transactions they queue.
        activity.onManualEntry();
        activity.onAccountAiChanged("NL91ABNA0417164300");
        shadowOf(Looper.getMainLooper()).idle();

        // Past the numbered steps, turning the screen brings no step counter back.
        activity = controller.recreate().get();
        // Masking the display options compares only the custom-view flag; zero means no step
        // counter view is shown.
        assertEquals(0, activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        CardSelectionFragment step = (CardSelectionFragment) activity.getCurrentFragment();
        // The card rows sit in a child fragment of the step, so they are found through its child
        // fragment manager and not in the step's own view.
        View rows = step.getChildFragmentManager().findFragmentByTag("CHILDFRAGMENT_TAG").getView();
        SettingRowView standard = rows.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_product_feature_card_row);
        SettingRowView personal = rows.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_product_feature_card_personal_row);
        assertEquals(View.VISIBLE, standard.getVisibility());
        assertEquals(View.VISIBLE, personal.getVisibility());

        Button next = step.getView().findViewById(nl.snsbank.snsbankieren.R.id.view_signup_cardSelection_normal_next_button);
        assertEquals("Verder", next.getText().toString());
        // A tap on the row's words checks it.
        assertEquals("Persoonlijke pas", personal.mainText.getText().toString());
        HelpFragmentTest.tap(personal.mainText);
        assertTrue(personal.checkBox.isChecked());
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof PersonalizeCardFragment);
        // The rows tell the step, the step tells the activity once: no other activity starts behind the design.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Button photo = activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_personalizeCard_normal_next_button);
        assertEquals("Foto kiezen", photo.getText().toString());
        // Back from the design, 'Verder' on the card choice opens the design again, recorded once.
        int depth = activity.getSupportFragmentManager().getBackStackEntryCount();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        step.getView().findViewById(nl.snsbank.snsbankieren.R.id.view_signup_cardSelection_normal_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof PersonalizeCardFragment);
        assertEquals(depth, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The photo edit's result replaces the design with its review; back from it shows the card choice alone, back
        // again the step before it.
        EditState edit = new EditState();
        edit.fileName = "card.png";
        // The -1 result code equals Activity.RESULT_OK. The extras are passed by hand as the photo
        // edit would return them.
        activity.onActivityResult(6, -1, new Intent().putExtra("EXTRA_RESULT_CROPPED_IMAGE_NAME", "card.png")
                .putExtra("EXTRA_RESULT_EDIT_STATE", edit));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof DesignSavedFragment);
        assertEquals("Ontwerp bewerken", ((Button) activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_edit_button)).getText().toString());
        // The container is read once so its child count can be checked after each back press; a
        // count of one means the removed screen left no view behind.
        ViewGroup container = activity.findViewById(activity.getContainerId());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof CardSelectionFragment);
        assertEquals(1, container.getChildCount());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("GENDER", activity.getCurrentFragment().getTag());
        assertEquals(1, container.getChildCount());
        Bundle saved = new Bundle();
        // Saving state writes the activity's ApplicantData back under the same key, which lets the
        // stored card type be read here.
        controller.saveInstanceState(saved);
        assertEquals(AccountInfo.CardType.PERSONAL_CARD, ((ApplicantData) saved.getParcelable("EXTRA_CREATE_ACCOUNT_DATA"))
                .getMetadata(ApplicantType.MEDE_REKENINGHOUDER).cardType);
    }

    // The roles screen opens a co-holder's card choice with its instruction and checked rows; unticking the standard
    // card and continuing stores no card and goes back one step.
    @Test
    public void aCoHoldersCardChoiceOpensFromTheRoles() {
        // Unlike the first test, the data has no applicant type and allows no personal card; the
        // co-holder's last name feeds the instruction text.
        ApplicantData data = new ApplicantData();
        data.accountDetails.debitCardAllowed = true;
        data.accountDetails.productName = "Betaalrekening";
        Applicant coHolder = new Applicant();
        coHolder.type = ApplicantType.MEDE_REKENINGHOUDER;
        coHolder.role = AccountRole.MEDE_REKENINGHOUDER;
        coHolder.lastName = "Jansen";
        data.addApplicant(coHolder, new AccountInfo());
        // productScreen from AccountApplicantsTest supplies the started CreateAccountActivity2
        // controller. Choosing the co-holder role opens that applicant's card step.
        ActivityController<CreateAccountActivity2> controller = AccountApplicantsTest.productScreen(data);
        CreateAccountActivity2 activity = controller.get();
        activity.onRoleSelected(AccountRole.MEDE_REKENINGHOUDER);
        shadowOf(Looper.getMainLooper()).idle();

        View step = activity.getCurrentFragment().getView();
        assertEquals("Betaalpas kiezen", activity.getTitle().toString());
        assertEquals("Kies of Jansen een betaalpas krijgt.",
                ((TextView) step.findViewById(nl.snsbank.snsbankieren.R.id.view_instruction_textView)).getText().toString());
        SettingRowView standard = step.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_product_feature_card_row);
        // The standard card row starts checked, and clicking its checkbox unchecks it before
        // continuing.
        assertTrue(standard.checkBox.isChecked());
        standard.checkBox.performClick();
        step.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_cardSelection_normal_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof VerificationFragment);
        assertFalse(activity.isFinishing());
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        ApplicantData stored = saved.getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
        // The unticked row is stored twice: as NO_CARD in the co-holder's metadata and as
        // wantsCard false on the applicant.
        assertEquals(AccountInfo.CardType.NO_CARD, stored.getMetadata(ApplicantType.MEDE_REKENINGHOUDER).cardType);
        assertFalse(stored.getApplicant(ApplicantType.MEDE_REKENINGHOUDER).wantsCard);
    }
}
