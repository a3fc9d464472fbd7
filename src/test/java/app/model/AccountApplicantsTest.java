package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 9.3: the account's roles are listed; a role still open is entered, a filled one is refused, then on to the product. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class AccountApplicantsTest {

    @Test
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

        roles.onEdit(AccountRole.MEDE_REKENINGHOUDER);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());

        roles.onEdit(AccountRole.WETTELIJKE_VERTEGENWOORDIGER);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ApplicantData passed = next.getParcelableExtra("EXTRA_CREATE_ACCOUNT_DATA");
        assertEquals(ApplicantType.WETTELIJKE_VERTEGENWOORDIGER, passed.type);
        // Its next page asks for the representative's identity document.
        CreateAccountActivity entry = Robolectric.buildActivity(CreateAccountActivity.class, next).setup().get();
        assertTrue(entry.getCurrentFragment() instanceof DocumentTypeFragment);

        activity.findViewById(R.id.view_signup_product_feature_normal_next_button).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountActivity2.class.getName(), next.getComponent().getClassName());
        // The product screen shows the applicants to verify; its resume registers for hidden actions and stops there.
        ActivityController<CreateAccountActivity2> product = Robolectric.buildActivity(CreateAccountActivity2.class, next).create().start();
        assertNotNull(product.get().getSupportFragmentManager().findFragmentByTag("VERIFICATION"));
        assertThrows(ArrayIndexOutOfBoundsException.class, product::resume);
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
}
