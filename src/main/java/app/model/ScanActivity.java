/*
 * Runs a multi-step identity document capture and returns the collected applicant data to the
 * caller. onCreate picks the first screen from the requested document type, and the fragment
 * callbacks then move the flow between reading, camera and result screens. Captured photos are
 * kept in documentBundle as an ordered list of names plus one byte array per name. When a read
 * result carries a nationality, the activity waits for a local broadcast before building the
 * applicant. Otherwise it builds at once. ApplicantTask fills an Applicant and AccountInfo off the
 * main thread, and its onPostExecute either returns them with documentBundle as the result or
 * shows the failure screen.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class ScanActivity extends BottomNavActivity
        implements DocumentScanFragment.ResultCallback, CameraScanFragment.PictureSaver,
        ScanResultFragment.Listener {
    private static final String EXTRA_RESULT_NEW_APPLICANT = "EXTRA_RESULT_NEW_APPLICANT";
    private static final String EXTRA_RESULT_APPLICANT_METADATA = "EXTRA_RESULT_APPLICANT_METADATA";
    private static final String EXTRA_RESULT_CURRENT_APPLICANT_ROLE = "EXTRA_RESULT_CURRENT_APPLICANT_ROLE";
    /**
     * This key does two jobs: it stores documentBundle in the saved state, and it returns
     * documentBundle in the result intent.
     */
    private static final String EXTRA_RESULT_ENCRYPTION_KEYS = "EXTRA_RESULT_ENCRYPTION_KEYS";
    private static final String EXTRA_APPLICANT_MINAGE = "EXTRA_APPLICANT_MINAGE";
    private static final String EXTRA_SCAN_TYPE = "EXTRA_SCAN_TYPE";
    private static final String EXTRA_DOCUMENT_NAMES = "EXTRA_DOCUMENT_NAMES";
    private static final String SCAN_FRAGMENT_TAG = "SCAN";
    private static final String CAMERA_SCAN_FRAGMENT_TAG = "TAKE_PHOTO";
    private static final String SCAN_FAILED_FRAGMENT_TAG = "SCAN_FAILED";
    private static final String EXTRA_EXCLUDED_SSNS = "EXTRA_EXCLUDED_SSNS";
    /**
     * decodeAction reads this table at index + offset, so each call needs offset + length to stay
     * within its size.
     */
    private static char[] encodedChars = {};
    private static long decodeKey = -3117723421585412371L;
    private DocumentType2 scanType;
    /**
     * Holds the EXTRA_DOCUMENT_NAMES list plus one byte array per photo name. It survives
     * recreation through the saved state, is cleared when going back inside the flow, and is
     * returned whole on success.
     */
    private Bundle documentBundle = new Bundle();
    /**
     * Set only in onCreate after the extras check. When the intent has no extras, this and
     * screenHeight stay 0 for every later fragment.
     */
    private int previewWidth;
    private int screenHeight;
    /**
     * Non-null only while waiting for a broadcast. The lifecycle methods check it, and
     * ScanReceiver nulls it on its first delivery, so at most one broadcast is handled per wait.
     */
    private BroadcastReceiver receiver;
    private IntentFilter intentFilter;
    private View decorView;
    /**
     * Set only when onScanResult starts waiting. ScanReceiver and the photo step of fillApplicant
     * read this field, not their parameter.
     */
    private DocumentParcel document;
    private ArrayList<String> excludedSsns;
    private int minAge;
    private ApplicantType applicantType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorView = getWindow().getDecorView();
        hideSystemUi();

        Bundle bundle = getIntent().getExtras();
        // Without extras the type becomes NONE and no fragment is set. minAge, the sizes and the
        // applicant role keep their defaults.
        if (bundle == null) {
            scanType = DocumentType2.NONE;
            return;
        }

        applicantType = bundle.getParcelable(EXTRA_RESULT_CURRENT_APPLICANT_ROLE);
        scanType = bundle.getParcelable(EXTRA_SCAN_TYPE);
        excludedSsns = bundle.getStringArrayList(EXTRA_EXCLUDED_SSNS);

        float padding = getResources().getDimensionPixelSize(
                R.dimen.border_padding_horizontal);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The padding float is subtracted from the width and truncated. For example, a 1080 px
        // screen with 48 px padding gives a preview width of 1032.
        previewWidth = (int)(screenWidth - padding);
        // PASSPORT starts on the scan screen, and IDCARD_BACK starts on the result screen with the
        // failed flag false. The front sides and the licence back start on the camera. Any other
        // type sets no fragment.
        switch (scanType) {
            case PASSPORT:
                setFragment(DocumentScanFragment.newInstance(scanType, previewWidth, screenHeight), SCAN_FRAGMENT_TAG);
                break;
            case IDCARD_BACK:
                setFragment(ScanResultFragment.newInstance(scanType, false), SCAN_FAILED_FRAGMENT_TAG);
                break;
            case DRIVERS_LICENSE_BACK:
            case IDCARD_FRONT:
            case DRIVERS_LICENSE_FRONT:
                setFragment(CameraScanFragment.newInstance(scanType, previewWidth, screenHeight), CAMERA_SCAN_FRAGMENT_TAG);
                break;
        }

        minAge = bundle.getInt(EXTRA_APPLICANT_MINAGE);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so these values replace the ones read from the intent.
        // Replacing documentBundle keeps the photos captured before recreation.
        scanType = savedInstanceState.getParcelable(EXTRA_SCAN_TYPE);
        minAge = savedInstanceState.getInt(EXTRA_APPLICANT_MINAGE);
        documentBundle = savedInstanceState.getBundle(EXTRA_RESULT_ENCRYPTION_KEYS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(EXTRA_SCAN_TYPE, scanType);
        outState.putInt(EXTRA_APPLICANT_MINAGE, minAge);
        outState.putBundle(EXTRA_RESULT_ENCRYPTION_KEYS, documentBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Depth 0 means no in-flow screen is stacked, so the activity handles back normally and
        // leaves.
        if (getFragmentStack().getDepth() == 0) {
            super.onBackPressed();
            return;
        }
        // Going back inside the scan flow drops the collected documents and restarts it
        documentBundle.clear();
        getFragmentStack().popBackStack(null, 1);
    }

    private void hideSystemUi() {
        // Plain IMMERSIVE is used here, before focus. onWindowFocusChanged reapplies the flags
        // with IMMERSIVE_STICKY, so bars shown by a swipe hide again by themselves.
        int iVal = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE);
        decorView.setSystemUiVisibility(iVal);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public final void onScanStarted(DocumentType2 documentType2) {
        // The screen reuses the sizes computed in onCreate. It goes through showFragment, whereas
        // onCreate uses setFragment for the first screen.
        showFragment(DocumentScanFragment.newInstance(
                documentType2, previewWidth, screenHeight),
                SCAN_FRAGMENT_TAG);
    }

    @Override
    public final void onCaptureRequested(DocumentType2 documentType2) {
        // PASSPORT maps to PASSPORT_PHOTO and IDCARD_BACK maps to IDCARD_BACK_PHOTO; any other
        // type is ignored. When the camera later saves one of these photo types, save builds the
        // applicant without a parcel.
        if (documentType2 == DocumentType2.PASSPORT) {
            showFragment(CameraScanFragment.newInstance(DocumentType2.PASSPORT_PHOTO,
                    previewWidth, screenHeight), CAMERA_SCAN_FRAGMENT_TAG);
        } else if (documentType2 == DocumentType2.IDCARD_BACK) {
            showFragment(CameraScanFragment.newInstance(DocumentType2.IDCARD_BACK_PHOTO,
                    previewWidth, screenHeight), CAMERA_SCAN_FRAGMENT_TAG);
        }
    }

    @Override
    public final void onScanResult(DocumentParcel documentParcel, int resultCode) {
        // There are three outcomes. A null parcel or a non-OK code shows the failure screen. A
        // non-empty nationality shows progress, keeps the parcel and waits for a broadcast. An
        // empty nationality builds the applicant immediately.
        if (documentParcel == null || resultCode != RESULT_OK) {
            showFailure();
        } else if (!TextUtils.isEmpty(documentParcel.getNationality())) {
            DialogHelper.showProgress(this, getString(R.string.title_reading_rtd),
                    getString(R.string.intro_reading));
            document = documentParcel;
            // The length, offset and mask come from the target SDK level and a resource string's
            // length. Changing either one changes the action text that the filter listens for.
            int length = getApplicationInfo().targetSdkVersion + 10;
            int offset = getApplicationInfo().targetSdkVersion - 33;
            char mask = (char) (getResources().getString(R.string.auxiliary_url).substring(2, 66).length() + 3722);
            Object[] decoded = new Object[1];
            decodeAction(length, offset, mask, decoded);
            intentFilter = new IntentFilter(((String) decoded[0]).intern());
            int secondLength = getResources().getString(R.string.download_url).substring(5, 34).codePointAt(3) - 67;
            // getKeyRepeatDelay returns milliseconds, so the shift gives 0 for any delay below
            // 65536, which leaves the offset at 43.
            int secondOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 43;
            char secondMask = (char) (getResources().getString(2131886625).substring(2, 28).length() + 36843);
            Object[] secondDecoded = new Object[1];
            decodeAction(secondLength, secondOffset, secondMask, secondDecoded);
            intentFilter.addAction(((String) secondDecoded[0]).intern());

            // The receiver is registered here, then re-registered in onResume with the same filter
            // and removed in onPause and onDestroy.
            receiver = new ScanReceiver();
            LocalBroadcasts.getInstance(this).registerReceiver(receiver, intentFilter);
            getSupportFragmentManager().executePendingTransactions();
        } else loadApplicant(documentParcel);
    }

    @Override
    public final void save(DocumentType2 documentType2, String photoName, byte[] photoBytes) {
        // The switch only picks the next step. After it, the photo is recorded whatever the type,
        // including types the switch does not list.
        switch (documentType2) {
            case IDCARD_FRONT:
                SessionHelper.clear(this);
                // scanType is reassigned inline, so a later failure screen and the saved state
                // both use the back side.
                showFragment(ScanResultFragment.newInstance(scanType = DocumentType2.IDCARD_BACK, false),
                        SCAN_FAILED_FRAGMENT_TAG);
                break;
            case DRIVERS_LICENSE_FRONT:
                SessionHelper.clear(this);
                showFragment(CameraScanFragment.newInstance(
                        scanType = DocumentType2.DRIVERS_LICENSE_BACK,
                        previewWidth, screenHeight),
                        CAMERA_SCAN_FRAGMENT_TAG);
                break;
            case DRIVERS_LICENSE_BACK:
            case PASSPORT_PHOTO:
            case IDCARD_BACK_PHOTO:
                // These are the last captures of their flows. The applicant is built from photos
                // alone, with no parcel.
                loadApplicant(null);
                break;
        }

        ArrayList<String> names = documentBundle.getStringArrayList(EXTRA_DOCUMENT_NAMES);
        if (names == null) {
            names = new ArrayList<>();
        }
        // A repeated photoName is appended again, and its bytes overwrite the earlier entry.
        names.add(photoName);
        documentBundle.putStringArrayList(EXTRA_DOCUMENT_NAMES, names);
        documentBundle.putByteArray(photoName, photoBytes);
    }

    private void loadApplicant(DocumentParcel documentParcel) {
        // A null parcel is allowed. fillApplicant then only attaches documents, and doInBackground
        // skips the personalData emptiness check.
        new ApplicantTask().execute(new DocumentParcel[] {documentParcel});
    }

    private void fillApplicant(DocumentParcel documentParcel, final Applicant applicant,
                               AccountInfo metadata) {
        // These fields are reset to empty strings first, so they are non-null even when the
        // matching validation below fails.
        applicant.normalizedName = "";
        applicant.firstName = "";
        applicant.initials = "";
        applicant.countryCode = "";
        metadata.firstName = "";
        applicant.namePrefix = "";
        applicant.middleName = "";
        if (documentParcel != null && !TextUtils.isEmpty(documentParcel.getSex())) {
            if (documentParcel.getSex().equals("")) {
                applicant.gender = Gender.FEMALE;
            } else if (documentParcel.getSex().equals("")) {
                applicant.gender = Gender.MALE;
            }
            // Each step that records a field creates personalData on first use. The list therefore
            // gains GENDER whenever the sex text is non-empty.
            if (metadata.personalData == null) {
                metadata.personalData = new ArrayList<>();
            }
            metadata.personalData.add(PersonalDataField.GENDER);
        }
        if (documentParcel != null) {
            String originalName = DutchTextFormatter.capitalizeWords(documentParcel.getFullName(),
                    new char[] {});
            String normalizedName = PhoneNumbers.normalize(originalName);
            String input = documentParcel.getFirstNames();
            // The name is accepted only when three checks pass: the capitalized surname passes the
            // surname rules, the normalized form passes those rules plus an EqualsRule built from
            // the original, and the first names pass their own rules. Otherwise the name fields
            // keep their reset values.
            if (ScanSession.validate(
                    NameValidators.surnameValidators(), originalName)) {
                List rules = NameValidators.surnameValidators();
                rules.add(new EqualsRule(originalName));
                if (ScanSession.validate(rules, normalizedName)
                        && ScanSession.validate(
                        NameValidators.firstNamesValidators(), input)) {
                    applicant.lastName = originalName;
                    applicant.normalizedName = normalizedName;
                    applicant.firstName = PhoneNumbers.firstNamesLower(input);
                    applicant.initials = PhoneNumbers.initials(input);
                    metadata.displayName = DutchTextFormatter.formatName(applicant.normalizedName,
                            applicant.firstName, applicant.initials,
                            null, null, SurnameFormat.SURNAME);
                    applicant.surnameFormat = SurnameFormat.SURNAME;

                    if (metadata.personalData == null) {
                        metadata.personalData = new ArrayList<>();
                    }
                    metadata.personalData.add(PersonalDataField.NAME);
                }
            }
            // A birthday that does not parse leaves an empty string to validate. The date is
            // stored only if the validation passes.
            Calendar birthDate = FormatUtils.parseDate(documentParcel.getBirthday());
            String birthDateString = "";
            if (birthDate != null) {
                DateFormat df = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(),
                        DutchTextFormatter.getLocale());
                // Formatting in a fixed time zone makes the validated string independent of the
                // device's zone.
                df.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
                birthDateString = df.format(birthDate.getTime());
            }
            if (ScanSession.validate(
                    DateOfBirthValidators.create(this, minAge, applicantType == null ? null : AccountRole.valueOf(applicantType.name())), birthDateString)) {
                applicant.birthDate = birthDate;
                if (metadata.personalData == null) {
                    metadata.personalData = new ArrayList<>();
                }
                metadata.personalData.add(PersonalDataField.BIRTHDATE);
            }
            // applicant.type must already be set, which doInBackground does before calling this
            // method. For non-GEMACHTIGDE applicants, valid optional data becomes the ssn together
            // with a residence record (in NL true, outside false, no countries).
            if (applicant.type != ApplicantType.GEMACHTIGDE) {
                if (ScanSession.validate(SsnValidators.create(this,
                        excludedSsns, "", applicant.type), documentParcel.getOptionalData())) {
                    ToggleRecord toggleRecord = new ToggleRecord();
                    toggleRecord.taxResidentInNl = true;
                    toggleRecord.taxResidentOutsideNl = false;
                    toggleRecord.countries = new ArrayList<>();
                    applicant.toggleRecord = toggleRecord;
                    applicant.ssn = documentParcel.getOptionalData();

                    if (metadata.personalData == null) {
                        metadata.personalData = new ArrayList<>();
                    }
                    metadata.personalData.add(PersonalDataField.CRS);
                }
            }
        }
        List<ContactInfo> contactInfos = new ArrayList<>();
        List<String> documents = new ArrayList<>();
        if (documentBundle.containsKey(EXTRA_DOCUMENT_NAMES)) {
            documents.addAll(documentBundle.getStringArrayList(EXTRA_DOCUMENT_NAMES));
        }
        // One JPEG entry is made per recorded name, in capture order.
        for (String document : documents) {
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.format = DocumentFormat.JPEG;
            contactInfo.fileName = document;
            contactInfos.add(contactInfo);
        }
        // The stored parcel's photo is copied under a random UUID file name into "sessionData".
        // Its bytes go into documentBundle under that name, but the name is not added to the
        // EXTRA_DOCUMENT_NAMES list.
        if (document != null && !TextUtils.isEmpty(document.getPhotoPath())) {
            String photoPath = document.getPhotoPath();
            String fileName = UUID.randomUUID().toString() + ".jpg";
            ImageStorage.saveFile(this, photoPath, fileName, "sessionData");
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.format = DocumentFormat.JPEG;
            contactInfo.fileName = fileName;
            contactInfos.add(contactInfo);
            documentBundle.putByteArray(fileName, document.bytes);
        }
        applicant.documents = contactInfos;
    }

    /**
     * The "failed" event is tracked first. The result screen then opens with the failed flag for
     * the current scanType.
     */
    private void showFailure() {
        trackEvent("failed");
        showFragment(ScanResultFragment.newInstance(scanType, true), SCAN_FAILED_FRAGMENT_TAG);
    }

    @Override
    public void onPause() {
        if (receiver != null) {
            // Removing the receiver while paused means broadcasts are handled only while the
            // activity is resumed.
            LocalBroadcasts.getInstance(this).unregisterReceiver(receiver);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (receiver != null) {
            LocalBroadcasts.getInstance(this).registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            LocalBroadcasts.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    public final void trackEvent(String eventString) {
        // The page name must be set before buildValues, so the values carry it. Callers pass
        // "failed" or "success".
        Tracker.PageTracker.setPageName(this, R.string.id);
        ContentValues contentValues = Tracker.PageTracker.buildValues();
        contentValues.put("EVENT", eventString);
        Tracker.PageTracker.send(this, contentValues);
    }

    // Decodes an obfuscated string from encodedChars into out[0]
    private static void decodeAction(int length, int offset, char mask, Object[] out) {
        String decoded;
        // The loop counter is the shared static XorDecoder.index, so the lock keeps concurrent
        // calls from moving each other's position.
        synchronized (XorDecoder.lock) {
            char[] chars = new char[length];
            XorDecoder.index = 0;
            while (XorDecoder.index < length) {
                // Each output char is the table char at index + offset, XORed with index *
                // decodeKey and with mask. The char cast keeps only the low 16 bits of the long
                // result.
                chars[XorDecoder.index] = (char) (encodedChars[XorDecoder.index + offset]
                        ^ XorDecoder.index * decodeKey ^ mask);
                XorDecoder.index++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wide_navigation_zoom;
    }

    @Override
    public final boolean isBackEnabled() {
        // Returns false for this activity. onBackPressed handles back inside the flow itself.
        return false;
    }

    /**
     * Builds the applicant on a background thread, then finishes or fails on the main thread. A
     * null result means failure.
     */
    final class ApplicantTask extends AsyncTask {
        @Override
        protected final Object doInBackground(Object[] params) {
            DocumentParcel documentParcel = ((DocumentParcel[]) params)[0];

            Applicant applicant = new Applicant();
            // The type must be set before fillApplicant, because the SSN step reads
            // applicant.type.
            applicant.type = applicantType;
            AccountInfo applicantMetadata = new AccountInfo();
            fillApplicant(documentParcel, applicant, applicantMetadata);
            if (documentParcel != null) {
                if (applicantMetadata.personalData == null) {
                    applicantMetadata.personalData = new ArrayList<>();
                }
                // A parcel that produced no validated field fails the scan. This check comes
                // before the nationality lookup, so nationality alone never counts as success.
                if (applicantMetadata.personalData.size() == 0) {
                    return null;
                }
                applicantMetadata.confirmed = true;
                if (!TextUtils.isEmpty(documentParcel.getNationality())) {
                    // The nationality is looked up through the content resolver. The first row's
                    // countryISO2 becomes the country code and its countryName goes into
                    // metadata.firstName, and the cursor is closed either way.
                    Uri uri = ProviderContract2.Documents.toUri(documentParcel.getNationality());
                    Cursor cursor = getContentResolver().query(uri,
                            null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            CursorHolder countryCursor = new CursorHolder(cursor);
                            applicant.countryCode = countryCursor.cursor.getString(
                                    countryCursor.cursor.getColumnIndex("countryISO2"));
                            applicantMetadata.firstName = countryCursor.cursor.getString(
                                    countryCursor.cursor.getColumnIndex("countryName"));
                            if (applicantMetadata.personalData == null) {
                                applicantMetadata.personalData = new ArrayList<>();
                            }
                            applicantMetadata.personalData.add(PersonalDataField.NATIONALITY);
                        }
                        cursor.close();
                    }
                }
            }
            ScanResult scanResult = new ScanResult();
            scanResult.applicant = applicant;
            scanResult.metadata = applicantMetadata;
            scanResult.document = documentParcel;
            return scanResult;
        }

        @Override
        protected final void onPostExecute(Object result) {
            ScanResult scanResult = (ScanResult) result;
            // The progress dialog opened in onPreExecute, or in onScanResult, is dismissed before
            // either outcome.
            super.onPostExecute(scanResult);
            DialogHelper.dismissProgress(ScanActivity.this, false);
            if (scanResult != null) {
                // A null document means a photo-only flow, which succeeds without validated
                // fields.
                if (scanResult.document != null) {
                    AccountInfo applicantMetadata = scanResult.metadata;
                    if (applicantMetadata.personalData == null) {
                        applicantMetadata.personalData = new ArrayList<>();
                    }
                    if (applicantMetadata.personalData.size() == 0) {
                        showFailure();
                        return;
                    }
                }
                // On success the session is cleared and "success" is tracked. The applicant, the
                // metadata and all captured bytes are then returned with RESULT_OK before
                // finishing.
                SessionHelper.clear(getApplicationContext());
                trackEvent("success");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_RESULT_NEW_APPLICANT, scanResult.applicant);
                intent.putExtra(EXTRA_RESULT_APPLICANT_METADATA, scanResult.metadata);
                intent.putExtra(EXTRA_RESULT_ENCRYPTION_KEYS, documentBundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showFailure();
            }
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showProgress(ScanActivity.this,
                    getString(R.string.title_reading_rtd),
                    getString(R.string.intro_reading));
        }
    }

    /**
     * Handles the broadcast that onScanResult waits for. One action builds the applicant from the
     * stored parcel, and another shows an error.
     */
    public final class ScanReceiver extends BroadcastReceiver {
        private static final long DECODE_KEY = -6386303972317075352L;

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself and clears the field first, so onPause and onDestroy
            // skip it and no second broadcast is handled.
            LocalBroadcasts.getInstance(ScanActivity.this).unregisterReceiver(receiver);
            receiver = null;
            String action = intent.getAction();
            Object[] decoded = new Object[1];
            decodeString(-1 - MotionEvent.axisFromString(""), new char[] {}, decoded);
            // A matching action builds the applicant from the parcel stored in onScanResult. The
            // second comparison runs only when this one fails.
            if (((String) decoded[0]).intern().equals(action)) {
                loadApplicant(document);
                return;
            }
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] secondDecoded = new Object[1];
            decodeString(complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1), new char[] {}, secondDecoded);
            if (((String) secondDecoded[0]).intern().equals(action)) {
                showError(intent);
            }
        }

        // Decodes an obfuscated string into out[0]; the first four chars only seed the decoding
        private static void decodeString(int length, char[] chars, Object[] out) {
            String decoded;
            // position and step are shared statics in StringCipher, so the whole loop runs under
            // its lock.
            synchronized (StringCipher.lock) {
                char[] prepared = StringCipher.prepare(DECODE_KEY, chars, length);
                StringCipher.position = 4;
                while (StringCipher.position < prepared.length) {
                    StringCipher.step = StringCipher.position - 4;
                    // Each char from index 4 on is XORed with one of the four seed chars, chosen
                    // by position % 4, and with step * DECODE_KEY, truncated to a char.
                    prepared[StringCipher.position] = (char) (prepared[StringCipher.position]
                            ^ prepared[StringCipher.position % 4]
                            ^ StringCipher.step * DECODE_KEY);
                    StringCipher.position++;
                }
                // The four seed chars are dropped, so the string is four chars shorter than
                // prepared.
                decoded = new String(prepared, 4, prepared.length - 4);
            }
            out[0] = decoded;
        }
    }

    /**
     * Carries the background results to onPostExecute. document is null for photo-only flows.
     */
    static final class ScanResult {
        public Applicant applicant;
        public AccountInfo metadata;
        public DocumentParcel document;
    }
}
