package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The wizard shows its carousel; the features chosen for a product go on to the applicant's data.
 * The wizard's start reads a hidden string (BaseWizardActivity.onStart) and stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ProductChoiceTest {

    @Test
    public void chosenProductGoesToTheApplicantData() {
        ActivityController<PhotoSetupActivity> controller = Robolectric.buildActivity(PhotoSetupActivity.class).create();
        assertThrows(StringIndexOutOfBoundsException.class, controller::start);
        PhotoSetupActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.carrouselViewPager));
        // Its button opens the product list, whose creation registers for hidden actions and stops there.
        activity.findViewById(R.id.action_open).performClick();
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> shadowOf(Looper.getMainLooper()).idle());

        // The features come as the product's feature screen gives them.
        activity.profileState = new ApplicantData();
        activity.profileState.type = ApplicantType.REKENINGHOUDER;
        activity.profileState.accountDetails.productName = "Betaalrekening";
        activity.write(true, false, null, null, AccountInfo.CardType.STANDARD_CARD, null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountActivity.class.getName(), next.getComponent().getClassName());
        ApplicantData data = next.getParcelableExtra("EXTRA_CREATE_ACCOUNT_DATA");
        assertEquals(ApplicantType.REKENINGHOUDER, data.type);
        assertTrue(data.account.useOwnAddress);
        assertTrue(data.accountDetails.selected);
        assertEquals("Betaalrekening", data.accountDetails.productName);
    }

    // A product whose only implemented feature is its debit card has implemented features; its row and its
    // features carry the product's id and each feature's code where the product list and feature screen read them.
    @Test
    public void debitCardCountsAsAnImplementedFeature() {
        ProductFeatureProvider provider = new ProductFeatureProvider(RuntimeEnvironment.getApplication());
        provider.initialize(null);
        ElementInfo product = new ElementInfo();
        product.id = 7;
        product.name = "Betaalrekening";
        product.type = ProductType.BETALEN;
        product.applicationType = ApplicationType.PAYMENT_ACCOUNT;
        for (FolderKind kind : new FolderKind[] {FolderKind.IS_REQUISITION_ALLOWED, FolderKind.MIN_AGE, FolderKind.IS_DEBITCARD_ALLOWED}) {
            ContentRecord feature = new ContentRecord();
            feature.kind = kind;
            feature.value = kind == FolderKind.MIN_AGE ? "18" : "true";
            product.features.add(feature);
        }
        provider.products.add(product);

        Cursor products = provider.getProducts();
        assertTrue(products.moveToFirst());
        assertEquals("true", products.getString(products.getColumnIndex("hasImplementedFeatures")));
        assertEquals(7, products.getInt(products.getColumnIndex("_id")));
        products.close();
        Cursor features = provider.getFeatures(7, false);
        assertTrue(features.moveToFirst());
        assertEquals(FolderKind.IS_DEBITCARD_ALLOWED.value, features.getInt(features.getColumnIndex("_id")));
        features.close();
    }

    // The terms list and the agreement step, both reached from the verification, name their buttons.
    @Test
    public void termsAndAgreementButtonsSayAkkoord() {
        ApplicantData data = new ApplicantData();
        data.accountDetails.productName = "Betaalrekening";
        CreateAccountActivity2 activity = AccountApplicantsTest.productScreen(data).get();
        activity.openTerms();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Akkoord", ((TextView) activity.findViewById(R.id.view_signup_normal_next_button)).getText().toString());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.view_signup_verification_normal_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Akkoord", ((TextView) activity.findViewById(R.id.view_signup_verification_normal_next_button)).getText().toString());
    }
}
