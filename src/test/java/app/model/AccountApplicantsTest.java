package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The account's roles are listed; a role still open is entered, a filled one is refused, then on to the product. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountApplicantsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void rolesAreFilledOnce() {
        ApplicantData data = new ApplicantData();
        data.accountDetails.roles.add(AccountRole.MEDE_REKENINGHOUDER);
        data.accountDetails.roles.add(AccountRole.GEMACHTIGDE);
        // A minor's account has a legal representative.
        data.accountDetails.roles.add(AccountRole.WETTELIJKE_VERTEGENWOORDIGER);
        Applicant coHolder = new Applicant();
        coHolder.type = ApplicantType.MEDE_REKENINGHOUDER;
        coHolder.firstName = "Anna";
        coHolder.lastName = "Jansen";
        data.addApplicant(coHolder, new AccountInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountTypeActivity.class)
                .putExtra("EXTRA_CREATE_ACCOUNT_DATA", data);
        AccountTypeActivity activity = Robolectric.buildActivity(AccountTypeActivity.class, intent).setup().get();
        AccountSharingFragment roles = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountSharingFragment) {
                roles = (AccountSharingFragment) f;
            }
        }
        assertNotNull(roles.applicants.get(0).label);
        assertNull(roles.applicants.get(1).label);
        assertEquals(AccountRole.WETTELIJKE_VERTEGENWOORDIGER, roles.applicants.get(2).role);
        // The screen's question stands above its rows, not under the button.
        assertTrue(activity.findViewById(R.id.instructionRelativeLayout).getBottom() <= activity.findViewById(android.R.id.list).getTop());

        tap(activity, "Mederekeninghouder", R.id.view_signup_share_account_linearLayout);
        // A filled role is refused with a word of why.
        assertEquals("Je hebt al een mederekeninghouder toegevoegd.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // An open role's more-info line explains the role.
        tap(activity, "Gemachtigde", R.id.view_signup_share_account_moreInfo);
        assertTrue(activity.currentDialog() instanceof SignupInfoFragment);
        assertTrue(page(activity).contains("Een gemachtigde mag namens jou"));
        // An info page without a button shows none (no blank bar under the text).
        assertFalse(activity.currentDialog().getView().findViewById(R.id.view_signup_info_next_button).isShown());
        activity.currentDialog().dismiss();
        activity.onApplicantSelected(ApplicantType.MEDE_REKENINGHOUDER);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity).contains("Een mederekeninghouder is samen met jou eigenaar"));

        tap(activity, "Wettelijk Vertegenwoordiger", R.id.view_signup_share_account_linearLayout);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ApplicantData passed = next.getParcelableExtra("EXTRA_CREATE_ACCOUNT_DATA");
        assertEquals(ApplicantType.WETTELIJKE_VERTEGENWOORDIGER, passed.type);
        // Its next page asks for the representative's identity document; entered by hand, it keeps its role.
        ActivityController<CreateAccountActivity> entry = Robolectric.buildActivity(CreateAccountActivity.class, next).setup();
        assertTrue(entry.get().getCurrentFragment() instanceof DocumentTypeFragment);
        // A scan goes on once the camera is allowed; without a camera it says so.
        entry.get().findViewById(R.id.view_signup_registration_automatic_id_button).performClick();
        entry.get().onRequestPermissionsResult(0, new String[] {"android.permission.CAMERA"}, new int[] {0});
        assertEquals("Geen camera", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        entry.get().findViewById(R.id.view_signup_registration_manual_button).performClick();
        Bundle saved = new Bundle();
        entry.saveInstanceState(saved);
        ApplicantData entered = saved.getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
        assertEquals(AccountRole.WETTELIJKE_VERTEGENWOORDIGER, entered.getApplicant(ApplicantType.WETTELIJKE_VERTEGENWOORDIGER).role);

        activity.findViewById(R.id.view_signup_product_feature_normal_next_button).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountActivity2.class.getName(), next.getComponent().getClassName());
        // The product screen shows the applicants to verify; its resume registers for hidden actions and stops there.
        ActivityController<CreateAccountActivity2> product = Robolectric.buildActivity(CreateAccountActivity2.class, next).create().start();
        assertNotNull(product.get().getSupportFragmentManager().findFragmentByTag("VERIFICATION"));
        assertEquals("Verder", ((TextView) product.get().findViewById(R.id.view_signup_verification_normal_next_button)).getText().toString());
        assertThrows(ArrayIndexOutOfBoundsException.class, product::resume);
    }

    // The page the role's info dialog shows.
    private static String page(AccountTypeActivity activity) {
        WebView web = activity.currentDialog().getView().findViewById(R.id.termsWebView);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    // Taps the part of the role row titled title that the user presses.
    private static void tap(AccountTypeActivity activity, String title, int part) {
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(R.id.view_signup_share_account_title);
            if (rowTitle != null && rowTitle.getText().toString().equals(title)) {
                list.getChildAt(i).findViewById(part).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // An applicant done: the roles screen comes next while roles are chosen and more than one applicant has none.
    private static String nextAfterApplicant(int applicants, int roles) {
        ApplicantData data = new ApplicantData();
        data.type = ApplicantType.MEDE_REKENINGHOUDER;
        for (int i = 0; i < applicants; i++) {
            Applicant applicant = new Applicant();
            applicant.type = ApplicantType.values()[i];
            applicant.role = AccountRole.MEDE_REKENINGHOUDER;
            data.addApplicant(applicant, new AccountInfo());
        }
        for (int i = 0; i < roles; i++) {
            data.accountDetails.roles.add(AccountRole.MEDE_REKENINGHOUDER);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountActivity.class)
                .putExtra("EXTRA_CREATE_ACCOUNT_DATA", data);
        CreateAccountActivity activity = Robolectric.buildActivity(CreateAccountActivity.class, intent).setup().get();
        activity.onCardSelected(AccountInfo.CardType.NO_CARD);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRolesScreenComesWhileRolesRemainOpen() {
        assertEquals(AccountTypeActivity.class.getName(), nextAfterApplicant(3, 1));
        assertEquals(CreateAccountActivity2.class.getName(), nextAfterApplicant(3, 2));
    }

    /** The product screen, created and started on the given sign-up data. */
    static ActivityController<CreateAccountActivity2> productScreen(ApplicantData data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountActivity2.class)
                .putExtra("EXTRA_CREATE_ACCOUNT_DATA", data);
        return Robolectric.buildActivity(CreateAccountActivity2.class, intent).create().start();
    }

    // With joint holders the product screen shows each holder's card; its button, which goes back, says so.
    @Test
    public void theCardsStepButtonSaysTerug() {
        ApplicantData data = new ApplicantData();
        for (int i = 0; i < 2; i++) {
            Applicant applicant = new Applicant();
            applicant.type = ApplicantType.values()[i];
            data.addApplicant(applicant, new AccountInfo());
        }
        CreateAccountActivity2 activity = productScreen(data).get();
        activity.onFeaturesReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Terug", ((TextView) activity.findViewById(R.id.view_signup_verification_card_normal_next_button)).getText().toString());
    }

    // On the applicants' overview, an open role's more-info line opens that role's page, named for it.
    @Test
    public void theOverviewExplainsTheRoleAsked() {
        CreateAccountActivity2 activity = productScreen(new ApplicantData()).get();
        activity.onApplicantSelected(ApplicantType.MEDE_REKENINGHOUDER);
        shadowOf(Looper.getMainLooper()).idle();
        SignupInfoFragment info = (SignupInfoFragment) activity.getCurrentFragment();
        WebView web = info.getView().findViewById(R.id.termsWebView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Een mederekeninghouder is samen met jou eigenaar"));
        // The screen's own resume stops at a hidden string; the page's resume sets its title.
        info.onResume();
        assertEquals("Wat is een mederekeninghouder?", activity.getTitle().toString());
    }
}
