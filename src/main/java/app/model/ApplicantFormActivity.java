/*
 * Base activity for editing one applicant: it reads the applicant, metadata and options from the
 * launching intent, shows a list fragment of the applicant's data, and hosts the editors opened
 * from that list. Editor callbacks write into the shared applicant and applicantMetadata fields
 * and call onBackPressed, which updates the list fragment that matches deleteFunction.
 * saveApplicant and deleteApplicant end the activity through finishWithResult, returning the
 * action and the edited objects to the caller. The applicant, the metadata and contraAccountData
 * survive recreation through the saved instance state.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;

public abstract class ApplicantFormActivity extends BottomNavActivity
        implements ApplicantDetailFragment.Callbacks, PlaceOfBirthFragment.Listener, PaddedFragment.Host, EmailPage.Listener, CrsCountryFragment.Listener {

    /**
     * Edited in place by every callback and handed back to the caller by finishWithResult.
     */
    protected Applicant applicant;
    protected AccountInfo applicantMetadata;
    protected ArrayList<String> excludedAccounts;
    protected ArrayList<String> excludedSsns;
    protected ContactInfo contraAccountData;
    /**
     * Minimum age from the intent, used by the birth date editor and by saveApplicant.
     */
    protected int minAge;
    protected String saveLabel;
    /**
     * Chooses which list fragment onCreate adds and which one onBackPressed refreshes.
     */
    private AbstractDeleteListFragment.DeleteFunction deleteFunction;
    private boolean hideEmpty;
    /**
     * Maps bitmap file names to the keys that openBitmap passes on.
     */
    private Bundle encryptionKeys;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The intent must carry extras; getExtras returns null otherwise and every read below
        // fails with a NullPointerException.
        Bundle extras = getIntent().getExtras();
        applicant = extras.getParcelable("EXTRA_APPLICANT");
        applicantMetadata = extras.getParcelable("EXTRA_APPLICANT_METADATA");
        minAge = extras.getInt("EXTRA_APPLICANT_MINAGE");
        String productName = extras.getString("EXTRA_PRODUCT_NAME");
        hideEmpty = extras.getBoolean("EXTRA_HIDE_EMPTY");
        deleteFunction = extras.getParcelable("EXTRA_DELETE_BUTTON_FUNCTION");
        excludedSsns = extras.getStringArrayList("EXTRA_EXCLUDED_SSNS");
        excludedAccounts = extras.getStringArrayList("EXTRA_EXCLUDED_ACCOUNTS");
        encryptionKeys = extras.getBundle("EXTRA_ENCRYPTION_KEYS");
        contraAccountData = extras.getParcelable("EXTRA_APPLICANT_CONTRA_ACCOUNT_DATA");
        // The list fragment is added only on first creation, so recreation does not add a second
        // copy.
        if (bundle == null) {
            BaseFragment verificationList;
            String fragmentTag;
            // CANCEL selects the scanned-data list and any other value selects the detail list;
            // the tags here are the ones onBackPressed looks up.
            if (deleteFunction == AbstractDeleteListFragment.DeleteFunction.CANCEL) {
                verificationList = ScannedDataFragment.newInstance(applicant, applicantMetadata, productName, hideEmpty, deleteFunction);
                fragmentTag = "SCAN_PERSONAL_LIST";
            } else {
                verificationList = ApplicantDetailFragment.newInstance(applicant, applicantMetadata, productName, hideEmpty, deleteFunction);
                fragmentTag = "VERIFICATION_PERSONAL_LIST";
            }

            addFragment(verificationList, fragmentTag);
        }

        // Assigned on every creation because it is not part of the saved instance state.
        saveLabel = "Opslaan";
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Replaces the intent values read in onCreate with the edited state, so edits survive
        // recreation; the other fields keep their intent values.
        applicant = bundle.getParcelable("EXTRA_APPLICANT");
        applicantMetadata = bundle.getParcelable("EXTRA_APPLICANT_METADATA");
        contraAccountData = bundle.getParcelable("EXTRA_APPLICANT_CONTRA_ACCOUNT_DATA");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable("EXTRA_APPLICANT", applicant);
        bundle.putParcelable("EXTRA_APPLICANT_METADATA", applicantMetadata);
        bundle.putParcelable("EXTRA_APPLICANT_CONTRA_ACCOUNT_DATA", contraAccountData);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both lists are found by the tags onCreate used; super.onBackPressed has already run, so
        // the list receives the data after the inherited back handling.
        ApplicantDetailFragment verificationList = (ApplicantDetailFragment) fragmentManager().findFragmentByTag("VERIFICATION_PERSONAL_LIST");
        ScannedDataFragment scanList = (ScannedDataFragment) fragmentManager().findFragmentByTag("SCAN_PERSONAL_LIST");
        // DELETE refreshes only the detail list and CANCEL only the scan list, in each case only
        // while that list is added; any other deleteFunction refreshes nothing.
        if (deleteFunction == AbstractDeleteListFragment.DeleteFunction.DELETE) {
            if (verificationList != null && verificationList.isAdded()) {
                verificationList.setData(applicant, applicantMetadata);
            }
        } else if (deleteFunction == AbstractDeleteListFragment.DeleteFunction.CANCEL && scanList != null && scanList.isAdded()) {
            scanList.setData(applicant, applicantMetadata);
        }
    }

    @Override
    public final void onEmailSubmitted(String phoneNumber, String email, TriState contactPreference) {
        applicant.phoneNumber = phoneNumber;
        applicant.email = email;
        applicant.phoneType = contactPreference;
        onBackPressed();
    }

    @Override
    public final void onCrsCompleted(ToggleRecord crsRecord, String taxNumber) {
        applicant.toggleRecord = crsRecord;
        applicant.ssn = taxNumber;
        onBackPressed();
    }

    @Override
    public final void onPlaceOfBirthChanged(String titulature) {
        applicant.placeOfBirth = titulature;
        onBackPressed();
    }

    @Override
    public final void onMotherlandChanged(String placeOfBirth, String motherland) {
        applicant.countryCode = placeOfBirth;
        applicantMetadata.lastName = motherland;
        onBackPressed();
    }

    @Override
    public final String getMotherland() {
        // Prefers a non-empty countryCode and falls back to nationality, so an empty string counts
        // as unset; for example, countryCode "" with nationality "NL" returns "NL".
        if (applicant.countryCode != null && !applicant.countryCode.isEmpty()) {
            return applicant.countryCode;
        }
        return applicant.nationality;
    }

    @Override
    public final void deleteApplicant() {
        finishWithResult(ResultAction.DELETE);
    }

    @Override
    public final void saveApplicant() {
        // A null birth date skips the age check and saves directly.
        if (applicant.birthDate != null) {
            Calendar birthDate = applicant.birthDate;
            // Formats with the numeric pattern and the formatter's locale in a fixed time zone, so
            // the date string given to isOldEnough does not depend on the device's zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            String formattedBirthDate = simpleDateFormat.format(birthDate.getTime());
            // Refuse to save a birth date that doesn't meet the minimum age
            if (!AppUtils.isOldEnough(AppUtils.ageLimit(this, minAge, AccountRole.valueOf(applicant.type.name())), formattedBirthDate)) {
                DialogHelper.DialogBuilder application = DialogHelper.create(this, "Geboortedatum",

                        getString(2131887141, String.valueOf(minAge)), false);
                // DialogHelper fills either alertBuilder or fallbackBuilder; the button is added
                // to whichever is set, with a null listener so it only closes the dialog.
                if (application.alertBuilder != null) {
                    application.alertBuilder.setPositiveButton(2131887726, null);
                } else {
                    application.fallbackBuilder.setPositiveButton(2131887726, null);
                }

                DialogHelper.show(this, application);
                // Returning here keeps the activity open so the date can be corrected.
                return;
            }
        }
        finishWithResult(ResultAction.SAVE);
    }

    private void finishWithResult(ResultAction resultAction) {
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra, because an enum is also
        // Serializable.
        intent.putExtra("EXTRA_RESULT_ACTION", (Parcelable) resultAction);
        intent.putExtra("EXTRA_APPLICANT", applicant);
        intent.putExtra("EXTRA_APPLICANT_METADATA", applicantMetadata);
        // The caller receives the action together with the edited applicant and metadata.
        setResult(RESULT_OK, intent);
        finish();
        // hideEmpty picks the slide direction: right-to-left when set, left-to-right otherwise.
        if (hideEmpty) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

    }

    @Override
    public final void openBitmap(ContactInfo nameFormatRecord) {
        Intent intent = new Intent(this, BitmapViewerActivity.class);
        intent.putExtra("EXTRA_BITMAP_DIRECTORY", "sessionData");
        intent.putExtra("EXTRA_BITMAP_FILE", nameFormatRecord.fileName);
        // The key is looked up by file name in the encryptionKeys bundle from the intent, which
        // must be non-null by this point.
        intent.putExtra("EXTRA_ENCRYPTION_KEY", encryptionKeys.getByteArray(nameFormatRecord.fileName));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Passed between activities as a parcel, written and read by ordinal.
     */
    public enum ResultAction implements Parcelable {
        SAVE(0), DELETE(1);

        public static final Creator<ResultAction> CREATOR = new Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                // Maps the int written by writeToParcel back to a constant: 0 gives SAVE, 1 gives
                // DELETE, and any other value gives null rather than an exception.
                int readInt = parcel.readInt();
                if (readInt >= 0 && readInt < ResultAction.values().length) {
                    return values()[readInt];
                } else {
                    return null;
                }
            }

            @Override
            public final Object[] newArray(int size) {
                return new ResultAction[size];
            }
        };
        private int code;

        ResultAction(int value) {
            code = value;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(ordinal());
        }

        @Override
        public final int describeContents() {
            return 0;
        }
    }
}
