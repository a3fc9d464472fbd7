/*
 * Drives BaseWizardActivity.write through a minimal subclass, first as the holder and then as the
 * co-holder, and checks where each call puts its values on the shared profileState. The same
 * ApplicantData is then written to a Parcel and read back, to check that the address flags and the
 * co-holder's role survive.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The product feature screen reports its choices to the wizard (BaseWizardActivity.write): the holder's
// card goes on the product, a co-holder's on its metadata, and all survive the saved state, the applicants with their roles.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProductFeatureChoiceTest {

    /**
     * The overrides turn the feature screen on and leave the two callbacks empty. The instance
     * below is made with new, not through an activity controller, so no lifecycle step runs.
     */
    static class Wizard extends BaseWizardActivity {
        @Override
        protected boolean shouldShowFeatures() {
            return true;
        }

        @Override
        public void onIconForced() {
        }

        @Override
        public void onContentHeightChanged() {
        }
    }

    @Test
    public void storesTheChosenFeaturesPerRole() {
        Wizard wizard = new Wizard();
        wizard.profileState = new ApplicantData();
        wizard.profileState.type = ApplicantType.REKENINGHOUDER;
        ContactInfo contra = new ContactInfo();
        DateRecord order = new DateRecord();
        // As holder, the address flag and reference go to account, the card type to accountDetails
        // and the order to form.cardRequirements, as the asserts below show.
        wizard.write(true, false, "NL91ABNA0417164300", contra, AccountInfo.CardType.NO_CARD, order);
        assertTrue(wizard.profileState.account.useOwnAddress);
        assertEquals("NL91ABNA0417164300", wizard.profileState.account.externalAddressRef);
        assertEquals(AccountInfo.CardType.NO_CARD, wizard.profileState.accountDetails.cardType);
        assertFalse(wizard.profileState.accountDetails.selected);
        assertEquals(order, wizard.profileState.form.cardRequirements);

        // Changing the type before the second write sends its card to the co-holder's metadata
        // instead.
        wizard.profileState.type = ApplicantType.MEDE_REKENINGHOUDER;
        wizard.write(false, true, null, null, AccountInfo.CardType.PERSONAL_CARD, null);
        AccountInfo coHolder = wizard.profileState.getMetadata(ApplicantType.MEDE_REKENINGHOUDER);
        assertEquals(AccountInfo.CardType.PERSONAL_CARD, coHolder.cardType);
        assertTrue(coHolder.active);

        // Called only for its effect, since the returned applicant is discarded; the restored copy
        // is later expected to hold this co-holder with its role.
        wizard.profileState.getApplicant(ApplicantType.MEDE_REKENINGHOUDER);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(wizard.profileState, 0);
        // Rewind first, otherwise readParcelable would start reading at the end of the written
        // data.
        parcel.setDataPosition(0);
        ApplicantData restored = parcel.readParcelable(ApplicantData.class.getClassLoader());
        // These flags match the second write's false and true arguments, so that call replaced the
        // useOwnAddress value the holder's write had set to true.
        assertTrue(restored.account.shareExternalAddress);
        assertFalse(restored.account.useOwnAddress);
        assertEquals(AccountRole.MEDE_REKENINGHOUDER, restored.getApplicant(ApplicantType.MEDE_REKENINGHOUDER).role);
    }
}
