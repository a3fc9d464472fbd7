/*
 * Feeds a passport read straight into ScanActivity.onScanResult and inspects the result intent the
 * activity finishes with. The scan helper builds the activity with a document type, a role, a
 * minimum age and a list of excluded numbers. It then supplies a fixed document parcel and returns
 * the result. Each test varies only the surname or the excluded list. The last test starts the
 * activity for the back of an identity card and reads its prompt dialog.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** A passport read on the scan screen comes back as a new applicant with the fields it filled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class ScanApplicantTest {

    @Test
    public void readPassportFillsBirthDateAndCitizenServiceNumber() {
        // An empty exclusion list lets the passport's optional data be taken as the applicant's
        // number.
        Intent result = scan("JANSEN", new ArrayList<>());
        Applicant applicant = result.getParcelableExtra("EXTRA_RESULT_NEW_APPLICANT");
        AccountInfo metadata = result.getParcelableExtra("EXTRA_RESULT_APPLICANT_METADATA");
        // The role passed in as EXTRA_RESULT_CURRENT_APPLICANT_ROLE comes back as the applicant's
        // type.
        assertEquals(ApplicantType.REKENINGHOUDER, applicant.type);
        // The birthday "900101" reads as YYMMDD, and year 90 resolves to 1990.
        assertEquals(1990, applicant.birthDate.get(Calendar.YEAR));
        assertEquals("111222333", applicant.ssn);
        // With the number taken, tax residency in the Netherlands is set, and CRS joins gender and
        // birth date in the metadata's list of filled fields.
        assertTrue(applicant.toggleRecord.taxResidentInNl);
        assertEquals(Arrays.asList(PersonalDataField.GENDER, PersonalDataField.BIRTHDATE, PersonalDataField.CRS), metadata.personalData);
        assertTrue(metadata.confirmed);
    }

    @Test
    public void numberOfAnotherApplicantIsNotTaken() {
        // The passport's number is already listed for another applicant, so it must not be reused.
        Intent result = scan("JANSEN", new ArrayList<>(Arrays.asList("111222333")));
        Applicant applicant = result.getParcelableExtra("EXTRA_RESULT_NEW_APPLICANT");
        AccountInfo metadata = result.getParcelableExtra("EXTRA_RESULT_APPLICANT_METADATA");
        // The rejected number leaves ssn null, and CRS drops out of the filled list.
        assertNull(applicant.ssn);
        assertEquals(Arrays.asList(PersonalDataField.GENDER, PersonalDataField.BIRTHDATE), metadata.personalData);
    }

    @Test
    public void initialsComeFromTheFirstNames() {
        Applicant applicant = scan("JANSEN-SMIT", new ArrayList<>()).getParcelableExtra("EXTRA_RESULT_NEW_APPLICANT");
        // First names "ANNA MARIA" give one letter and a dot per name, "A.M."; the hyphenated
        // surname plays no part.
        assertEquals("A.M.", applicant.initials);
    }

    @Test
    public void theCardsBackIsAskedFor() {
        // The cast selects the Parcelable overload of putExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("EXTRA_SCAN_TYPE", (android.os.Parcelable) DocumentType2.IDCARD_BACK);
        Robolectric.buildActivity(ScanActivity.class, intent).setup();
        // The prompt dialog is shown while the activity starts, and its text sits in the
        // platform's android.R.id.message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Scan nu de achterkant van je identiteitskaart.", message.getText().toString());
    }

    private static Intent scan(String surname, ArrayList<String> otherSsns) {
        // With Runnable::run as the AsyncTask executor, background work runs on the calling
        // thread, so its result is posted before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, ScanActivity.class)
                .putExtra("EXTRA_SCAN_TYPE", (android.os.Parcelable) DocumentType2.PASSPORT)
                .putExtra("EXTRA_RESULT_CURRENT_APPLICANT_ROLE", (android.os.Parcelable) ApplicantType.REKENINGHOUDER)
                .putExtra("EXTRA_APPLICANT_MINAGE", 18)
                .putStringArrayListExtra("EXTRA_EXCLUDED_SSNS", otherSsns);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();

        DocumentParcel passport = new DocumentParcel();
        passport.setName(surname);
        passport.setFirstNames("ANNA MARIA");
        passport.setDocumentNumber("SPECI2014");
        passport.setBirthday("900101");
        passport.setSex("F");
        passport.setOptionalData("111222333");
        // onScanResult is called directly with RESULT_OK as the scan's outcome, so no scanner is
        // involved.
        activity.onScanResult(passport, Activity.RESULT_OK);
        shadowOf(Looper.getMainLooper()).idle();

        // The helper checks success itself, so each test can rely on a finished activity with an
        // OK result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }
}
