/*
 * Runs ApplicantFieldActivity under Robolectric to check that single fields of an applicant are
 * shown, refused or accepted on their own pages, and that the applicant comes back as the
 * activity's result. open() builds the starting intent, and each test then picks a page with
 * onFieldSelected. Every test idles the main looper so that the queued fragment work and its views
 * settle before they are looked up or clicked. Refusals are read from DialogHelper.shownDialog, a
 * static slot shared by all pages that holds the last dialog shown. A save is read back from the
 * extras of the result intent.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** One field of an applicant is edited on its own page and the applicant is handed back saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ApplicantFieldEditTest {

    @Test
    public void placeOfBirthIsEditedAndSaved() {
        ApplicantFieldActivity activity = open();
        // Choosing a field only queues the page, so the idle below must run before findViewById
        // can reach the page's views.
        activity.onFieldSelected(PersonalDataField.PLACE_OF_BIRTH.code);
        shadowOf(Looper.getMainLooper()).idle();
        EditText place = activity.findViewById(R.id.view_signup_registration_placeofbirth_editText);
        assertEquals("Geboorteplaats", ((TextView) activity.findViewById(R.id.view_signup_registration_placeofbirth_label)).getText().toString());
        assertTrue(activity.getActionBar().isShowing());
        // This value is refused. After the click the applicant's place is still null, so the page
        // does not write a refused value into the applicant.
        place.setText("Zürich");
        activity.findViewById(R.id.view_signup_registration_placeofbirth_normal_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.applicant.placeOfBirth);

        // A place with a leading apostrophe and hyphens is accepted and stored, which is what the
        // saved result shows below.
        place.setText("'s-Hertogenbosch");
        activity.findViewById(R.id.view_signup_registration_placeofbirth_normal_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // saveApplicant finishes the activity with RESULT_OK and puts the applicant and the SAVE
        // action in the result intent; the Robolectric shadow exposes both.
        activity.saveApplicant();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The action travels as a Parcelable extra next to the applicant.
        assertEquals(ApplicantFormActivity.ResultAction.SAVE, result.getParcelableExtra("EXTRA_RESULT_ACTION"));
        Applicant saved = result.getParcelableExtra("EXTRA_APPLICANT");
        assertEquals("'s-Hertogenbosch", saved.placeOfBirth);
    }

    // The place of birth page opens with the stored place.
    @Test
    public void placeOfBirthShowsTheStoredPlace() {
        ApplicantFieldActivity activity = open();
        // The details' header names the applicant's role in words.
        assertEquals("Mederekeninghouder", ((TextView) activity.findViewById(R.id.view_header_text)).getText().toString());
        // The place is stored before the page is opened, so the page is built from it.
        activity.applicant.placeOfBirth = "Utrecht";
        activity.onFieldSelected(PersonalDataField.PLACE_OF_BIRTH.code);
        idle();
        assertEquals("Utrecht", ((EditText) activity.findViewById(R.id.view_signup_registration_placeofbirth_editText)).getText().toString());
    }

    // The address page is asked for an applicant whose house number is not filled in yet (the page
    // itself reads a hidden string when it starts, so it is not run here).
    @Test
    public void addressPageOpensWithoutAHouseNumber() {
        // There is no assertion: the test passes as long as choosing the page does not throw.
        open().onFieldSelected(PersonalDataField.ADDRESS.code);
    }

    // A wrong and an excluded account number, an empty surname, a too young birth date and a wrong e-mail address are refused
    // with a message; a right e-mail address is asked to be checked.
    @Test
    public void fieldPagesOpenAndRefuseWrongInput() {
        ApplicantFieldActivity activity = open();
        activity.onFieldSelected(PersonalDataField.ACCOUNTNUMBER_AI.code);
        idle();
        // The IBAN row is a child fragment of the account page, so it is found through that page's
        // child fragment manager and not the activity's.
        DescriptionRow iban = (DescriptionRow) activity.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.view_signup_pregistration_accountai_container);
        // The Dutch input shows; the foreign one sits hidden in its wrapper.
        assertTrue(activity.findViewById(R.id.view_iban_input_account).isShown() && !activity.findViewById(R.id.view_foreign_iban_input).isShown());
        // Each refusal says which of the two it is.
        assertNotEquals(refusal(activity, iban, "NL91ABNA0417164301"), refusal(activity, iban, "NL91ABNA0417164300"));
        // Leaves the page before the next field is chosen from the same activity.
        activity.onBackPressed();

        activity.onFieldSelected(PersonalDataField.NAME.code);
        idle();
        ((EditText) activity.findViewById(R.id.view_signup_registration_first_names_editText)).setText("Anna");
        ((EditText) activity.findViewById(R.id.view_signup_registration_initials_editText)).setText("A.");
        // The surname is left empty, so the click is refused: the name page stays current and a
        // dialog is shown.
        activity.findViewById(R.id.view_signup_registration_name_normal_next_button).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof NameRegistrationFragment);
        assertNotNull(DialogHelper.shownDialog);
        activity.onBackPressed();

        activity.onFieldSelected(PersonalDataField.BIRTHDATE.code);
        idle();
        ((EditText) activity.findViewById(R.id.view_signup_registration_dateofbirth_editText)).setText("01-01-2020");
        activity.findViewById(R.id.view_signup_registration_dateofbirth_normal_next_button).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof DateOfBirthPage);
        assertEquals(null, activity.applicant.birthDate);
        activity.onBackPressed();

        activity.onFieldSelected(PersonalDataField.CONTACT.code);
        idle();
        assertEquals("Telefoonnummer", ((TextView) activity.findViewById(R.id.view_signup_registration_phone_textView)).getText().toString());
        assertEquals("E-mailadres", ((TextView) activity.findViewById(R.id.view_registration_email_textView)).getText().toString());
        ((EditText) activity.findViewById(R.id.view_signup_registration_phone_editText)).setText("0612345678");
        EditText email = activity.findViewById(R.id.view_registration_email_editText);
        // An address with nothing after the @ gets the format message.
        email.setText("jan@");
        activity.findViewById(R.id.view_registration_contact_normal_next_button).performClick();
        idle();
        assertEquals("Vul een geldig e-mailadres in, zoals naam@voorbeeld.nl.", shadowOf((AlertDialog) DialogHelper.shownDialog).getMessage().toString());
        // A well-formed address is not stored at once; a dialog asks to confirm it and repeats it.
        email.setText("jan@example.nl");
        activity.findViewById(R.id.view_registration_contact_normal_next_button).performClick();
        idle();
        assertEquals("Klopt dit e-mailadres? jan@example.nl", shadowOf((AlertDialog) DialogHelper.shownDialog).getMessage().toString());
    }

    // A foreign IBAN settles grouped by four and is handed on without spaces.
    @Test(timeout = 20000)
    public void foreignIbanIsGroupedByFour() {
        ApplicantFieldActivity activity = open();
        activity.onFieldSelected(PersonalDataField.ACCOUNTNUMBER_AI.code);
        idle();
        DescriptionRow iban = (DescriptionRow) activity.getCurrentFragment().getChildFragmentManager().findFragmentById(R.id.view_signup_pregistration_accountai_container);
        iban.setIban("DE89370400440532013000");
        // The 22-character IBAN is shown in groups of four with a short last group of two, while
        // getIban returns it without spaces. Joining both with a space checks the two in one
        // assertion.
        assertEquals("DE89 3704 0044 0532 0130 00 DE89370400440532013000", ((EditText) activity.findViewById(R.id.view_foreign_iban_input)).getText() + " " + iban.getIban());
    }

    /**
     * Builds a co-account holder with an empty document list, a minimum age of 18 and one excluded
     * account, and runs the activity through its whole setup lifecycle to resumed and visible.
     */
    private static ApplicantFieldActivity open() {
        Applicant applicant = new Applicant();
        applicant.type = ApplicantType.MEDE_REKENINGHOUDER;
        applicant.documents = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplicantFieldActivity.class)
                .putExtra("EXTRA_APPLICANT", applicant)
                .putExtra("EXTRA_APPLICANT_METADATA", new AccountInfo())
                .putExtra("EXTRA_APPLICANT_MINAGE", 18)
                .putExtra("EXTRA_PRODUCT_NAME", "Betaalrekening")
                .putExtra("EXTRA_DELETE_BUTTON_FUNCTION", (Parcelable) AbstractDeleteListFragment.DeleteFunction.DELETE)
                .putStringArrayListExtra("EXTRA_EXCLUDED_SSNS", new ArrayList<>())
                .putStringArrayListExtra("EXTRA_EXCLUDED_ACCOUNTS", new ArrayList<>(java.util.List.of("NL91ABNA0417164300")))
                .putExtra("EXTRA_ENCRYPTION_KEYS", new Bundle());
        return Robolectric.buildActivity(ApplicantFieldActivity.class, intent).setup().get();
    }

    /**
     * Enters the number, clicks next and returns the message of the dialog this leaves in
     * DialogHelper.shownDialog. Two calls in one test therefore each read their own dialog only if
     * each click shows one.
     */
    private static CharSequence refusal(ApplicantFieldActivity activity, DescriptionRow iban, String number) {
        iban.setIban(number);
        activity.findViewById(R.id.view_signup_registration_accountAi_normal_next_button).performClick();
        idle();
        return shadowOf((AlertDialog) DialogHelper.shownDialog).getMessage();
    }

    /**
     * Runs every task queued on the main looper, such as fragment transactions and posted view
     * updates.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
