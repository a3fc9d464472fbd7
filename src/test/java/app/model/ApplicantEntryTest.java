package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The holder's data is entered step by step (steps not needed passed over) up to the birth date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ApplicantEntryTest {

    @Test
    public void holderStepsAreEnteredInTurn() {
        ApplicantData data = new ApplicantData();
        data.type = ApplicantType.REKENINGHOUDER;
        Applicant holder = new Applicant();
        holder.type = ApplicantType.REKENINGHOUDER;
        data.addApplicant(holder, new AccountInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountActivity.class)
                .putExtra("EXTRA_CREATE_ACCOUNT_DATA", data);
        ActivityController<CreateAccountActivity> controller = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup();
        CreateAccountActivity activity = controller.get();
        assertEquals("Kies je identiteitsbewijs.", ((TextView) activity.findViewById(nl.snsbank.snsbankieren.R.id.view_instruction_textView)).getText().toString());

        activity.onManualEntry();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof GenderFragment);
        // The two choices are told apart by their pictures and named for those who cannot see them.
        ImageButton male = activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_gender_male_normal_next_button);
        ImageButton female = activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_gender_female_normal_next_button);
        assertEquals("Man", male.getContentDescription().toString());
        assertEquals("Vrouw", female.getContentDescription().toString());
        assertNotEquals(((GradientDrawable) male.getDrawable()).getColor().getDefaultColor(),
                ((GradientDrawable) female.getDrawable()).getColor().getDefaultColor());
        // Each is as wide as it is tall; the step counter leaves the bar's title room.
        assertTrue(male.getWidth() > 0 && male.getWidth() == male.getHeight());
        View counter = (View) activity.findViewById(nl.snsbank.snsbankieren.R.id.pagerIndicatorText).getParent();
        assertTrue(counter.getWidth() < activity.getWindow().getDecorView().getWidth() / 2);
        assertEquals(android.graphics.Color.WHITE, ((TextView) counter.findViewById(nl.snsbank.snsbankieren.R.id.pagerIndicatorText)).getCurrentTextColor()); // readable on the blue bar
        HelpFragmentTest.tap(female);
        assertTrue(activity.getCurrentFragment() instanceof NameRegistrationFragment);
        // Back returns to the step before.
        activity.onBackPressed();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof GenderFragment);
        HelpFragmentTest.tap(activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_gender_female_normal_next_button));
        // Initials that are not those of the first names are refused with a message (the page casts this host to BottomNavActivity).
        enterName(activity, "J.K.");
        assertTrue(activity.getCurrentFragment() instanceof NameRegistrationFragment);
        assertNotNull(DialogHelper.shownDialog);
        // Without a partner name the titulature step is skipped; CRS is not required here.
        enterName(activity, "J.P.");

        assertTrue(activity.getCurrentFragment() instanceof DateOfBirthPage);
        Button next = activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_dateofbirth_normal_next_button);
        assertEquals("Verder", next.getText().toString());
        assertEquals("Geboortedatum", ((TextView) activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_dateOfBirth_label)).getText().toString());
        // The nationality step after it reads a hidden string (CountryPickerFragment), so the walk ends here.
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        Applicant entered = ((ApplicantData) saved.getParcelable("EXTRA_CREATE_ACCOUNT_DATA")).getApplicant(ApplicantType.REKENINGHOUDER);
        assertEquals(Gender.FEMALE, entered.gender);
        assertEquals(SurnameFormat.SURNAME, entered.surnameFormat);
        assertEquals("Jan Pieter", entered.firstName);
    }

    // The generated documents come back when the entered data is restored from a parcel.
    @Test
    public void documentsSurviveAParcel() {
        ApplicantData data = new ApplicantData();
        data.documents = new java.util.ArrayList<>(java.util.List.of(new DocumentRecord()));
        android.os.Parcel parcel = android.os.Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(1, ((ApplicantData) ApplicantData.CREATOR.createFromParcel(parcel)).documents.size());
    }

    private static void enterName(CreateAccountActivity activity, String initials) {
        ((EditText) activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_first_names_editText)).setText("Jan Pieter");
        ((EditText) activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_initials_editText)).setText(initials);
        ((EditText) activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_lastname_editText)).setText("Bakker");
        activity.findViewById(nl.snsbank.snsbankieren.R.id.view_signup_registration_name_normal_next_button).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
