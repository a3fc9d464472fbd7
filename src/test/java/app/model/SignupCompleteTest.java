/*
 * Opens ProductActivity with a product name and, in one test, the AI-identification extra, then
 * walks through its next-step buttons, the SignupCompleteFragment pop-up each one opens and the
 * confirmation dialog a row shows before leaving the app. A leaving step clicks the dialog's
 * positive button and then idles the main looper, so that any work posted by the click has run
 * before the next started activity is read.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.AlertDialog;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** After sign-up the next steps are offered; identification shows the store finder, which asks before leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class SignupCompleteTest {

    @Test
    public void identificationOffersTheStoreFinder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("EXTRA_PRODUCT_NAME", "Betaalrekening")
                .putExtra("EXTRA_HAS_AI_IDENTIFICATION", true);
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.view_signup_comeplete_nextstep_content);
        // The product name from the extra has to show up inside the next-step text.
        assertTrue(content.getText().toString().contains("Betaalrekening"));

        // The next steps are told by their words; the button leaves for the start screen.
        HelpFragmentTest.tap(((ViewGroup) activity.findViewById(R.id.Signup_Complete_labels_nextStep_identify_button)).getChildAt(0));
        assertEquals("Klaar", ((TextView) activity.findViewById(R.id.action_next)).getText().toString());
        // currentDialog returns the pop-up the tap just opened; it is read as a
        // SignupCompleteFragment so its row can be found in its view.
        SignupCompleteFragment identification = (SignupCompleteFragment) activity.currentDialog();
        SettingRowView storeFinder = identification.requireView().findViewById(R.id.view_signup_complete_storefinder);
        // Visible here because EXTRA_HAS_AI_IDENTIFICATION is true; the second test leaves that
        // extra out and gets GONE.
        assertEquals(View.VISIBLE, storeFinder.getVisibility());
        // The tap goes to the row's mainText, which is what opens the confirmation.
        HelpFragmentTest.tap(storeFinder.mainText);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Je gaat naar https://bank.example/winkels. Wil je verder?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The confirmed link is opened as a plain ACTION_VIEW intent carrying the same address the
        // dialog named.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://bank.example/winkels", opened.getDataString());
    }

    @Test
    public void withoutAiIdentificationTheRegistrationLinkIsOffered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtra("EXTRA_PRODUCT_NAME", "Spaarrekening");
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // Called directly instead of through a button; the looper is idled so the pop-up is shown
        // before its view is read.
        activity.onStartIdentification();
        shadowOf(Looper.getMainLooper()).idle();
        View storeFinder = activity.currentDialog().requireView().findViewById(R.id.view_signup_complete_storefinder);
        assertEquals(View.GONE, storeFinder.getVisibility());
        // Closed, the pop-up leaves the title of the screen beneath it.
        activity.currentDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Volgende stap", activity.getTitle().toString());

        HelpFragmentTest.tap(((ViewGroup) activity.findViewById(R.id.Signup_Complete_labels_nextStep_signOn_button)).getChildAt(0));
        // The sign-on pop-up's register row goes through the same confirm-then-open steps as the
        // store finder.
        HelpFragmentTest.tap(((SettingRowView) activity.currentDialog().requireView().findViewById(R.id.view_signup_complete_register_info)).mainText);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://bank.example/registreren", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
