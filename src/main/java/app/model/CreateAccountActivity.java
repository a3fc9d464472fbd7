/*
 * Runs the personal-data part of an account application as one activity that swaps in a fragment
 * per step. It starts at the document-type choice. A scan (request 1) leads through onPostResume
 * to ApplicantFieldActivity (request 2), while manual entry and the returned form both go through
 * skipOptionalSteps. Each step callback writes its input into applicantData and calls
 * showField(nextField(current)). When nextField runs past the last field, routeAccountDetails
 * leads to the card choice, the personal card photo flow (PhotoCropActivity, request 6) or
 * navigateNext, which hands the data back to a caller or starts the next activity. applicantData
 * and currentFieldIndex survive recreation through the saved-state bundle.
 */
package app.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import nl.snsbank.snsbankieren.R;

/**
 * Collects personal data for the applicant selected by applicantData.type as a sequence
 * of steps in PersonalDataField order, leaving out those in that applicant's skippedFields. Each
 * listener callback stores its input and shows the next step. After the last step it routes to the
 * card choice or the next screen.
 */
public class CreateAccountActivity extends BottomNavActivity implements DocumentTypeFragment.DocumentTypeListener, GenderFragment.GenderSelectionListener, NameRegistrationFragment.SubmitListener, DateOfBirthPage.Listener, PlaceOfBirthFragment.Listener, TitledFragment.Host, PaddedFragment.Host, RegistrationForm.Listener, EmailPage.Listener, AccountAiFragment.AccountAiListener, CardSelectionFragment2.Listener, PersonalizeCardFragment.Listener, DesignSavedFragment.Listener, CrsCountryFragment.Listener, TitulatureFragment.TitulatureListener {
    /**
     * Every PersonalDataField in declaration order; onBackPressed scans it to map the tag of the
     * fragment now on screen back to its field.
     */
    private List<PersonalDataField> fields;

    /**
     * Account numbers of the form's applicants, filled in onCreate only when the current applicant
     * is MEDE_REKENINGHOUDER or GEMACHTIGDE, and passed to the account number step and
     * ApplicantFieldActivity.
     */
    private java.util.ArrayList<String> excludedAccounts;
    /**
     * Every non-empty ssn among the form's applicants, passed to the scan, the CRS step and
     * ApplicantFieldActivity.
     */
    private java.util.ArrayList<String> excludedSsns;
    /**
     * Holds the chosen document type while the camera permission is pending, so
     * onRequestPermissionsResult can start the scan with it.
     */
    private DocumentType2 pendingDocumentType;
    PagerIndicatorLayout indicatorLayout;
    ProgressController progressController;
    private ApplicantData applicantData;
    /**
     * Code of the step on screen, or -1 when no step is shown; it is saved in onSaveInstanceState
     * and read back in onRestoreInstanceState.
     */
    Integer currentFieldIndex = -1;
    private String defaultLabel = null;
    /**
     * Set from a successful scan result in onActivityResult and consumed and cleared in
     * onPostResume.
     */
    private Applicant pendingApplicant = null;
    private AccountInfo pendingMetadata = null;

    /**
     * Lets code outside this class run the plain back navigation of the parent class, without the
     * step lookup and confirm dialog of the onBackPressed override.
     */
    static void callSuperOnBackPressed(CreateAccountActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry extras with this key; getExtras() returning null would
        // fail here.
        this.applicantData = (ApplicantData) getIntent().getExtras().getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
        ProgressController progressControllerImpl = createProgressController();
        this.progressController = progressControllerImpl;
        this.fields = Arrays.asList(PersonalDataField.values());
        this.excludedSsns = new java.util.ArrayList<>();
        this.excludedAccounts = new java.util.ArrayList<>();
        // The exclusion lists are built once from the form as it was passed in and are not rebuilt
        // when applicants are added later in onActivityResult.
        for (Applicant uiApplicant : this.applicantData.form.applicants) {
            boolean noSsn = uiApplicant.ssn == null || uiApplicant.ssn.isEmpty();
            if (!noSsn) {
                this.excludedSsns.add(uiApplicant.ssn);
            }
            boolean noAccountNumber = uiApplicant.accountNumber == null || uiApplicant.accountNumber.isEmpty();
            // Account numbers are only collected for co-holders and authorised users; for other
            // types excludedAccounts stays empty.
            if (!noAccountNumber && (this.applicantData.type == ApplicantType.MEDE_REKENINGHOUDER || this.applicantData.type == ApplicantType.GEMACHTIGDE)) {
                this.excludedAccounts.add(uiApplicant.accountNumber);
            }
        }
        // Only on a fresh start; after recreation the fragment manager restores the fragment that
        // was on screen.
        if (savedInstanceState == null) {
            addFragment(DocumentTypeFragment.newInstance(this.applicantData.getApplicant(this.applicantData.type)), "FRAGMENT_REGISTRATION_LIST");
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // The saved copy replaces the one onCreate read from the intent, so edits made before
        // recreation are kept.
        this.applicantData = (ApplicantData) state.getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
        int pos = state.getInt("EXTRA_INDICATOR_POSITION");
        // The indicator is rebuilt only when a step was on screen; -1 means the flow was outside
        // the field steps.
        if (pos != -1) {
            this.currentFieldIndex = Integer.valueOf(pos);
            PagerIndicatorLayout indicator = new PagerIndicatorLayout(this);
            ProgressController controller = this.progressController;
            AccountInfo metadata = this.applicantData.getMetadata(this.applicantData.type);
            if (metadata.personalData == null) {
                metadata.personalData = new java.util.ArrayList<>();
            }
            // The skipped list is read from the current applicant's metadata, the same way
            // showField builds it, so the page count matches what was shown before recreation.
            List<PersonalDataField> skippedFields = metadata.personalData;
            List<PersonalDataField> steps = new ArrayList<>(Arrays.asList(PersonalDataField.values()));
            steps.removeAll(skippedFields);
            indicator.controller = controller;
            indicator.pages = steps;
            this.indicatorLayout = indicator;
            if (pos == -1) {
                indicator.controller.setVisible(false);
            } else {
                indicator.controller.setCustomView(indicator.stateAnimator, new ProgressController.LayoutParams());
                indicator.controller.setVisible(true);
            }
            indicator.pagerIndicatorText.setText(indicator.getIndicatorText(pos));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("EXTRA_CREATE_ACCOUNT_DATA", this.applicantData);
        // currentFieldIndex is an Integer and is unboxed here; it starts at -1 and is reset to -1
        // whenever no step is shown.
        outState.putInt("EXTRA_INDICATOR_POSITION", this.currentFieldIndex.intValue());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDocumentTypeSelected(DocumentType2 documentType) {
        this.pendingDocumentType = documentType;
        // A result of 0 from this check leads straight to the scan; any other result calls
        // InputConnection.write with the camera permission and code 0, and the answer arrives in
        // onRequestPermissionsResult.
        if (BaseDexClassLoader.ComponentActivity$2(this, "android.permission.CAMERA") == 0) {
            scanDocument(documentType);
        } else {
            InputConnection.write(this, new String[]{"android.permission.CAMERA"}, 0);
        }
    }

    @Override
    public final void onManualEntry() {
        // Drops the stored applicant for the current type before skipOptionalSteps starts the
        // field sequence from its first step.
        this.applicantData.removeApplicant(this.applicantData.type);
        skipOptionalSteps();
    }

    /**
     * True for account holders and co-holders; skipOptionalSteps and onDateSelected use it to
     * decide whether the CRS step applies.
     */
    private boolean isAccountHolderType() {
        return this.applicantData.getApplicant(this.applicantData.type).type == ApplicantType.REKENINGHOUDER || this.applicantData.getApplicant(this.applicantData.type).type == ApplicantType.MEDE_REKENINGHOUDER;
    }

    @Override
    public final void onGenderSelected(Gender gender) {
        this.applicantData.getApplicant(this.applicantData.type).gender = gender;
        // Continues with the first field after GENDER that is not in skippedFields.
        showField(nextField(PersonalDataField.GENDER), false);
    }

    @Override
    public final void onSubmit(String firstName, String initials, String prefix, String surname, String partnerPrefix, String partnerSurname, String surnameFormat) {
        this.applicantData.getApplicant(this.applicantData.type).firstName = firstName;
        this.applicantData.getApplicant(this.applicantData.type).middleName = initials;
        // The stored fields are shifted against the parameter names: lastName gets the prefix,
        // namePrefix the surname, and the partner values move one field on; showField and
        // onSelected read them back in the same order.
        this.applicantData.getApplicant(this.applicantData.type).lastName = prefix;
        this.applicantData.getApplicant(this.applicantData.type).namePrefix = surname;
        this.applicantData.getApplicant(this.applicantData.type).partnerName = partnerPrefix;
        this.applicantData.getApplicant(this.applicantData.type).partnerNamePrefix = partnerSurname;
        this.applicantData.getApplicant(this.applicantData.type).partnerLastName = surnameFormat;
        // The display name is built with the surname format stored before this call, since
        // surnameFormat is only set below or later in onSelected.
        this.applicantData.getMetadata(this.applicantData.type).displayName = DutchTextFormatter.formatName(prefix, surname, partnerPrefix, partnerSurname, surnameFormat, this.applicantData.getApplicant(this.applicantData.type).surnameFormat);
        // XOR with true negates the empty check, so a partner surname of null or "" leads to the
        // branch below.
        boolean hasPartnerLastName = true ^ (this.applicantData.getApplicant(this.applicantData.type).partnerLastName == null || this.applicantData.getApplicant(this.applicantData.type).partnerLastName.isEmpty());
        if (hasPartnerLastName) {
            showField(nextField(PersonalDataField.NAME), false);
            return;
        }
        // Without a partner name the surname format is fixed and the titulature step is skipped
        Applicant applicant = this.applicantData.getApplicant(this.applicantData.type);
        SurnameFormat surnameFormat2 = SurnameFormat.SURNAME;
        applicant.surnameFormat = surnameFormat2;
        showField(nextField(PersonalDataField.TITULATURE), false);
    }

    @Override
    public final void onSelected(SurnameFormat surnameFormat) {
        // Called by the titulature step with the chosen surname format.
        Applicant applicant = this.applicantData.getApplicant(this.applicantData.type);
        applicant.surnameFormat = surnameFormat;
        // Arguments follow the order used in onSubmit, because lastName holds the prefix and
        // namePrefix the surname as stored there.
        this.applicantData.getMetadata(this.applicantData.type).displayName = DutchTextFormatter.formatName(applicant.lastName, applicant.namePrefix, applicant.partnerName, applicant.partnerNamePrefix, applicant.partnerLastName, surnameFormat);
        showField(nextField(PersonalDataField.TITULATURE), false);
    }

    @Override
    public final void onDateSelected(Calendar birthDateTerm) {
        this.applicantData.getApplicant(this.applicantData.type).birthDate = birthDateTerm;
        // When CRS applies, the flow goes on from BIRTHDATE; otherwise it goes on from after CRS,
        // so the CRS step is passed over even when it is not in skippedFields.
        if (this.applicantData.accountDetails.crsRequired && isAccountHolderType()) {
            showField(nextField(PersonalDataField.BIRTHDATE), false);
        } else {
            showField(nextField(PersonalDataField.CRS), false);
        }
    }

    @Override
    public final void onPlaceOfBirthChanged(String placeOfBirth) {
        this.applicantData.getApplicant(this.applicantData.type).placeOfBirth = placeOfBirth;
        showField(nextField(PersonalDataField.PLACE_OF_BIRTH), false);
    }

    @Override
    public final String getContentHeight() {
        // Returns the stored nationality key; it stays null until onContentChanged has set it.
        return this.applicantData.getApplicant(this.applicantData.type).nationality;
    }

    @Override
    public final void onContentChanged(String key, String nationality) {
        // The key is kept on the applicant, while the second argument is stored in the metadata
        // field firstName.
        this.applicantData.getApplicant(this.applicantData.type).nationality = key;
        this.applicantData.getMetadata(this.applicantData.type).firstName = nationality;
        showField(nextField(PersonalDataField.NATIONALITY), false);
    }

    @Override
    public final String getMotherland() {
        String motherland = this.applicantData.getApplicant(this.applicantData.type).countryCode;
        // Falls back to the nationality when no country code is set; for example countryCode ""
        // with nationality "X" returns "X".
        return (motherland == null || motherland.isEmpty()) ? this.applicantData.getApplicant(this.applicantData.type).nationality : motherland;
    }

    @Override
    public final void onCrsCompleted(ToggleRecord toggleRecord, String ssnNumber) {
        this.applicantData.getApplicant(this.applicantData.type).toggleRecord = toggleRecord;
        this.applicantData.getApplicant(this.applicantData.type).ssn = ssnNumber;
        showField(nextField(PersonalDataField.CRS), false);
    }

    @Override
    public final void onAboutCrsRequested() {
        // Shows the CRS info page over the current step; the three arguments are resource ids.
        showFragment(SignupInfoFragment.newInstance(2131886951, 2131888103, 2131886952));
    }

    @Override
    public final void onMotherlandChanged(String key, String motherland2) {
        // Like onContentChanged, the key goes to the applicant and the second argument to a
        // metadata field, here lastName.
        this.applicantData.getApplicant(this.applicantData.type).countryCode = key;
        this.applicantData.getMetadata(this.applicantData.type).lastName = motherland2;
        showField(nextField(PersonalDataField.MOTHERLAND), false);
    }

    @Override
    public final void onResolved(String street, String houseNumber, String houseNumberAddition, String postalCode, String city, ResolutionState resolutionState) {
        this.applicantData.getApplicant(this.applicantData.type).street = street;
        this.applicantData.getApplicant(this.applicantData.type).houseNumber = houseNumber;
        this.applicantData.getApplicant(this.applicantData.type).houseNumberAddition = houseNumberAddition;
        this.applicantData.getApplicant(this.applicantData.type).postalCode = postalCode;
        this.applicantData.getApplicant(this.applicantData.type).city = city;
        // The resolution state is kept in metadata so that showField can pass it back to the
        // address form when the step is shown again.
        this.applicantData.getMetadata(this.applicantData.type).resolutionState = resolutionState;
        showField(nextField(PersonalDataField.ADDRESS), false);
    }

    @Override
    public final void onEmailSubmitted(String phoneNumber, String email, TriState phoneNumberType) {
        this.applicantData.getApplicant(this.applicantData.type).phoneNumber = phoneNumber;
        this.applicantData.getApplicant(this.applicantData.type).email = email;
        this.applicantData.getApplicant(this.applicantData.type).phoneType = phoneNumberType;
        showField(nextField(PersonalDataField.CONTACT), false);
    }

    @Override
    public final void onAccountAiChanged(String accountNumber) {
        this.applicantData.getApplicant(this.applicantData.type).accountNumber = accountNumber;
        showField(nextField(PersonalDataField.ACCOUNTNUMBER_AI), false);
    }

    /**
     * Stores the card choice in metadata, then sets wantsCard: true for standard and personal
     * cards, false for no card.
     */
    @Override
    public final void onCardSelected(AccountInfo.CardType selectedCard) {
        this.applicantData.getMetadata(this.applicantData.type).cardType = selectedCard;
        switch (selectedCard) {
            case STANDARD_CARD:
                this.applicantData.getApplicant(this.applicantData.type).wantsCard = true;
                navigateNext();
                return;
            case NO_CARD:
                this.applicantData.getApplicant(this.applicantData.type).wantsCard = false;
                navigateNext();
                return;
            case PERSONAL_CARD:
                this.applicantData.getApplicant(this.applicantData.type).wantsCard = true;
                // A personal card needs a design first, so this opens the intro or review fragment
                // instead of leaving the screen.
                onNextPressed();
                return;
            // Any other card type stores the choice but neither navigates nor changes wantsCard.
            default:
                return;
        }
    }

    @Override
    public final void onActionBarVisibilityChanged() {
        // Same check as in onDocumentTypeSelected; when the permission must still be asked,
        // onRequestPermissionsResult starts the photo edit if the intro fragment is present.
        if (BaseDexClassLoader.ComponentActivity$2(this, "android.permission.CAMERA") == 0) {
            startEditStateActivity();
        } else {
            InputConnection.write(this, new String[]{"android.permission.CAMERA"}, 0);
        }
    }

    private void startEditStateActivity() {
        // The saved edit state is null for a first design, so PhotoCropActivity then starts
        // without one.
        EditState editState = this.applicantData.getMetadata(this.applicantData.type).editState;
        Intent intent = new Intent(this, PhotoCropActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_EDIT_STATE", editState);
        intent.putExtras(extras);
        // Request code 6 is handled in onActivityResult, which stores the cropped image name and
        // the new edit state.
        startActivityForResult(intent, 6);
    }

    @Override
    public final void onPersonalizeCardInfo() {
        // Shows the personal card info page; the arguments are resource ids.
        showFragment(SignupInfoFragment.newInstance(2131887017, 2131888082, 2131887016));
    }

    @Override
    public final void onConfirmDesign() {
        // The saved design is accepted, so the flow leaves the card step.
        navigateNext();
    }

    @Override
    public final void onEditDesign() {
        // Opens the crop screen directly, without the camera check made in
        // onActivityBarVisibilityChanged.
        startEditStateActivity();
    }

    @Override
    public final void onNonEmbeddedTabsChanged() {
        // Both the image name and its edit state are cleared, so onNextPressed starts from the
        // intro again.
        this.applicantData.getApplicant(this.applicantData.type).cardImageName = null;
        this.applicantData.getMetadata(this.applicantData.type).editState = null;
        navigateNext();
    }

    @Override
    public final void onNextPressed() {
        // Builds the card types offered from the account details; for example debit allowed,
        // personal not, and type GEMACHTIGDE gives [STANDARD_CARD, NO_CARD].
        ArrayList<AccountInfo.CardType> cardTypes = new ArrayList<>();
        if (this.applicantData.accountDetails.debitCardAllowed) {
            cardTypes.add(AccountInfo.CardType.STANDARD_CARD);
        }
        if (this.applicantData.accountDetails.personalCardAllowed) {
            cardTypes.add(AccountInfo.CardType.PERSONAL_CARD);
        }
        // The main account holder is never offered NO_CARD in this list.
        if (this.applicantData.type != ApplicantType.REKENINGHOUDER) {
            cardTypes.add(AccountInfo.CardType.NO_CARD);
        }
        String cardImageName = this.applicantData.getApplicant(this.applicantData.type).cardImageName;
        // No stored image means no design yet, so the intro is shown; otherwise the saved design
        // is shown for review.
        if (cardImageName == null) {
            replaceFragment(PersonalizeCardFragment.newInstance(cardTypes), "FRAGMENT_PERSONALCARD_INTRO");
            return;
        }
        replaceFragment(DesignSavedFragment.newInstance(cardImageName), "FRAGMENT_PERSONALCARD_REVIEW");
    }

    private void navigateNext() {
        // When started for a result, the updated data is handed back with result code
        // RESULT_OK and this screen closes instead of moving on.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_RESULT_CREATE_ACCOUNT_DATA", this.applicantData);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // An empty roles list also counts as done.
        boolean applicantsAreEmpty = this.applicantData.accountDetails.roles.isEmpty();
        // With one role per applicant but one, for example 3 applicants and 2 roles, the flow
        // moves on to CreateAccountActivity2; any other count goes to AccountTypeActivity.
        if (this.applicantData.accountDetails.roles.size() == this.applicantData.form.applicants.size() - 1 || applicantsAreEmpty) {
            Intent intent2 = new Intent(this, CreateAccountActivity2.class);
            // NEW_TASK with CLEAR_TOP brings CreateAccountActivity2 to the front, and an existing
            // instance clears the activities above it in the task.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("EXTRA_CREATE_ACCOUNT_DATA", this.applicantData);
            startActivity(intent2);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        Intent intent3 = new Intent(this, AccountTypeActivity.class);
        intent3.putExtra("EXTRA_CREATE_ACCOUNT_DATA", this.applicantData);
        startActivity(intent3);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The scan result stored in onActivityResult is only acted on here, after the activity has
        // resumed, and it opens the applicant form with request code 2.
        if (this.pendingApplicant != null) {
            Intent detailsIntent = new Intent(this, ApplicantFieldActivity.class);
            detailsIntent.putExtra("EXTRA_APPLICANT", this.pendingApplicant);
            detailsIntent.putExtra("EXTRA_APPLICANT_METADATA", this.pendingMetadata);
            detailsIntent.putExtra("EXTRA_APPLICANT_MINAGE", this.applicantData.accountDetails.minAge);
            detailsIntent.putExtra("EXTRA_PRODUCT_NAME", this.applicantData.accountDetails.productName);
            // The form is opened with empty fields hidden and its delete button set to cancel.
            detailsIntent.putExtra("EXTRA_HIDE_EMPTY", true);
            detailsIntent.putExtra("EXTRA_DELETE_BUTTON_FUNCTION", (Parcelable) AbstractDeleteListFragment.DeleteFunction.CANCEL);
            detailsIntent.putExtra("EXTRA_EXCLUDED_SSNS", this.excludedSsns);
            detailsIntent.putExtra("EXTRA_EXCLUDED_ACCOUNTS", this.excludedAccounts);
            detailsIntent.putExtra("EXTRA_ENCRYPTION_KEYS", this.applicantData.extras);
            startActivityForResult(detailsIntent, 2);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Both fields are cleared on every resume, so one scan result opens the form at most once.
        this.pendingApplicant = null;
        this.pendingMetadata = null;
    }

    @Override
    public void onBackPressed() {
        // Looks up the fragment tagged with the first field that is not skipped, which is the
        // first step of the sequence.
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(nextField((PersonalDataField) null).name());
        // Unless that first step intercepts back, back goes to the previous fragment and the
        // indicator follows the fragment now on screen.
        if (currentFragment == null || !currentFragment.isInterceptingBack()) {
            super.onBackPressed();
            if (getCurrentFragment() != null) {
                Iterator<PersonalDataField> it = this.fields.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // No field name matched the new fragment's tag, or there is no indicator,
                        // so the flow is outside the field steps and the indicator is hidden.
                        if (this.indicatorLayout != null) {
                            this.indicatorLayout.controller.setVisible(false);
                        }
                        this.currentFieldIndex = -1;
                        break;
                    }
                    PersonalDataField item = it.next();
                    // Fragment tags are field names, because showField uses field.name() as the
                    // tag when it replaces the fragment.
                    if (item.name().equals(getCurrentFragment().getTag()) && this.indicatorLayout != null) {
                        this.currentFieldIndex = Integer.valueOf(item.code);
                        PagerIndicatorLayout indicator = this.indicatorLayout;
                        int position = this.currentFieldIndex.intValue();
                        // A field code is never -1, so in practice the indicator is shown for the
                        // matched step.
                        if (position == -1) {
                            indicator.controller.setVisible(false);
                        } else {
                            indicator.controller.setCustomView(indicator.stateAnimator, new ProgressController.LayoutParams());
                            indicator.controller.setVisible(true);
                        }
                        indicator.pagerIndicatorText.setText(indicator.getIndicatorText(position));
                        break;
                    }
                }
            } else {
                return;
            }
        } else {
            // The first step intercepts back, so leaving is confirmed through a dialog whose text
            // differs for the main account holder; the ids are resource ids.
            CancelClickListener2 cancelClickListener = new CancelClickListener2(this);
            if (this.applicantData.type == ApplicantType.REKENINGHOUDER) {
                DialogHelper.showConfirmDialog(this, 2131887088, 2131887086, cancelClickListener, null, true);
            } else {
                DialogHelper.showConfirmDialog(this, 2131887088, 2131887087, cancelClickListener, null, true);
            }
        }
    }

    private void routeAccountDetails(Applicant applicant, AccountInfo applicantMetadata, AccountDetails accountDetails) {
        // These flags only decide whether any card can be chosen; the list of offered types is
        // built again below.
        boolean maxStandard = accountDetails.debitCardAllowed;
        boolean maxPersonal = accountDetails.personalCardAllowed;
        // The main holder gets no card choice here: the card type of the account details decides
        // between the personal card flow and navigateNext.
        if (applicant.type == ApplicantType.REKENINGHOUDER) {
            if (accountDetails.cardType == AccountInfo.CardType.PERSONAL_CARD) {
                onNextPressed();
                return;
            }
            navigateNext();
        } else if (maxStandard | maxPersonal) {
            // A missing choice defaults to STANDARD_CARD, and the default is written into the
            // metadata.
            if (applicantMetadata.cardType == null) {
                applicantMetadata.cardType = AccountInfo.CardType.STANDARD_CARD;
            }
            AccountInfo.CardType openCard = applicantMetadata.cardType;
            // An authorised user sees NO_CARD preselected, but the stored metadata card type is
            // left unchanged.
            if (applicant.type == ApplicantType.GEMACHTIGDE) {
                openCard = AccountInfo.CardType.NO_CARD;
            }
            ArrayList<AccountInfo.CardType> cardTypes = new ArrayList<>();
            if (accountDetails.debitCardAllowed) {
                cardTypes.add(AccountInfo.CardType.STANDARD_CARD);
            }
            if (accountDetails.personalCardAllowed) {
                cardTypes.add(AccountInfo.CardType.PERSONAL_CARD);
            }
            // Unlike onNextPressed, NO_CARD is always offered here.
            cardTypes.add(AccountInfo.CardType.NO_CARD);
            BaseFragment newFragment = CardSelectionFragment.newInstance(openCard, cardTypes, this.applicantData.getMetadata(this.applicantData.type).displayName, accountDetails.productName);
            showFragment(newFragment);
        } else {
            navigateNext();
        }
    }

    private void skipOptionalSteps() {
        // The returned applicant is not used here.
        this.applicantData.getApplicant(this.applicantData.type);
        // CRS is added to skippedFields unless CRS is required and the applicant is a holder or
        // co-holder, so onDateSelected and this method apply the same rule.
        if (!(this.applicantData.accountDetails.crsRequired && isAccountHolderType())) {
            PersonalDataField personalDataField = PersonalDataField.CRS;
            AccountInfo metadata = this.applicantData.getMetadata(this.applicantData.type);
            if (metadata.personalData == null) {
                metadata.personalData = new java.util.ArrayList<>();
            }
            // add does not check for duplicates, so a repeated call can list CRS twice; contains
            // and removeAll give the same result either way.
            metadata.personalData.add(personalDataField);
        }
        AccountInfo metadata2 = this.applicantData.getMetadata(this.applicantData.type);
        PersonalDataField personalDataField2 = PersonalDataField.NAME;
        if (metadata2.personalData == null) {
            metadata2.personalData = new java.util.ArrayList<>();
        }
        // When NAME is skipped, TITULATURE is skipped too, since the surname format depends on the
        // entered names.
        if (metadata2.personalData.contains(personalDataField2)) {
            PersonalDataField personalDataField3 = PersonalDataField.TITULATURE;
            AccountInfo metadata3 = this.applicantData.getMetadata(this.applicantData.type);
            if (metadata3.personalData == null) {
                metadata3.personalData = new java.util.ArrayList<>();
            }
            metadata3.personalData.add(personalDataField3);
        }
        // Starts the sequence at the first field that is not skipped; if all are skipped,
        // showField goes straight to routeAccountDetails.
        showField(nextField((PersonalDataField) null), false);
    }

    /**
     * Returns the first field after currentField, or the first field of all when currentField is
     * null, that is not in skippedFields, or null when none is left.
     */
    private PersonalDataField nextField(PersonalDataField currentField) {
        AccountInfo metadata = this.applicantData.getMetadata(this.applicantData.type);
        if (metadata.personalData == null) {
            metadata.personalData = new java.util.ArrayList<>();
        }
        List<PersonalDataField> skippedFields = metadata.personalData;
        // code is used as an index into values(), so each field's code must equal its position in
        // declaration order.
        int index = currentField != null ? currentField.code + 1 : 0;
        if (index >= PersonalDataField.values().length) {
            return null;
        }
        PersonalDataField possibleNextField = PersonalDataField.values()[index];
        // Skipped fields are passed over until a field that is not skipped is found
        return skippedFields.contains(possibleNextField) ? nextField(possibleNextField) : possibleNextField;
    }

    private void showField(PersonalDataField field, boolean goBack) {
        Applicant applicant = this.applicantData.getApplicant(this.applicantData.type);
        ApplicantType applicationType = this.applicantData.type;
        AccountRole role = AccountRole.valueOf(applicationType.name());
        ApplicationForm applicationForm = this.applicantData.form;
        AccountInfo applicantMetadata = this.applicantData.getMetadata(this.applicantData.type);
        AccountDetails accountDetails = this.applicantData.accountDetails;
        String str = "";
        // Read in the same shifted order as onSubmit stored them, so each local again holds the
        // value the step fragments expect.
        String namePrefix = applicant.lastName;
        String surname = applicant.namePrefix;
        String partnerPrefix = applicant.partnerName;
        String partnerSurname = applicant.partnerNamePrefix;
        String surnameFormat = applicant.partnerLastName;
        if (field == null) {
            // All fields are done: continue with the card choice or the next screen
            routeAccountDetails(applicant, applicantMetadata, accountDetails);
            // The indicator is hidden after routing, so indicatorLayout must already exist from a
            // step shown earlier.
            this.indicatorLayout.controller.setVisible(false);
            this.currentFieldIndex = -1;
            return;
        }
        BaseFragment fragment = null;
        switch (field) {
            case ACCOUNTNUMBER_AI:
                String displayName = applicantMetadata.displayName;
                // The prefill is the stored account number; failing that, for the main holder the
                // form reference, or the document title with its subtitle as name when the
                // reference is empty; other types get "".
                if (applicant.accountNumber != null && !applicant.accountNumber.isEmpty()) {
                    str = applicant.accountNumber;
                } else if (applicant.type == ApplicantType.REKENINGHOUDER) {
                    str = applicationForm.reference;
                    if ((str == null || str.isEmpty()) && applicationForm.document != null) {
                        str = applicationForm.document.title;
                        displayName = applicationForm.document.subtitle;
                    }
                }
                fragment = AccountAiFragment.newInstance(str, this.excludedAccounts, displayName, role, this.defaultLabel);
                break;
            case ADDRESS:
                TransferRequest addressData = new TransferRequest();
                addressData.street = applicant.street;
                // A null house number becomes 0; a non-numeric one makes Integer.valueOf throw
                // NumberFormatException.
                addressData.houseNumber = applicant.houseNumber == null ? 0 : Integer.valueOf(applicant.houseNumber).intValue();
                addressData.houseNumberSuffix = applicant.houseNumberAddition;
                addressData.postalCode = applicant.postalCode;
                addressData.city = applicant.city;
                addressData.resolutionState = applicantMetadata.resolutionState;
                TransferRequest inheritedAddressData = new TransferRequest();
                // For anyone but the main holder with no street yet, the main holder's address is
                // passed as well, so the form can offer to reuse it; that holder's house number
                // must then parse as an integer.
                if (applicationType != ApplicantType.REKENINGHOUDER) {
                    boolean street = addressData.street == null || addressData.street.isEmpty();
                    if (street) {
                        inheritedAddressData.street = this.applicantData.getApplicant(ApplicantType.REKENINGHOUDER).street;
                        inheritedAddressData.houseNumber = Integer.valueOf(this.applicantData.getApplicant(ApplicantType.REKENINGHOUDER).houseNumber).intValue();
                        inheritedAddressData.houseNumberSuffix = this.applicantData.getApplicant(ApplicantType.REKENINGHOUDER).houseNumberAddition;
                        inheritedAddressData.postalCode = this.applicantData.getApplicant(ApplicantType.REKENINGHOUDER).postalCode;
                        inheritedAddressData.city = this.applicantData.getApplicant(ApplicantType.REKENINGHOUDER).city;
                        inheritedAddressData.resolutionState = this.applicantData.getMetadata(ApplicantType.REKENINGHOUDER).resolutionState;
                    }
                }
                fragment = RegistrationForm.newInstance(applicationType, addressData, inheritedAddressData, this.defaultLabel);
                break;
            case BIRTHDATE:
                fragment = DateOfBirthPage.newInstance(applicant.birthDate, accountDetails.minAge, role, this.defaultLabel);
                break;
            case CONTACT:
                String tel = applicant.phoneNumber;
                String email = applicant.email;
                String name = applicantMetadata.displayName;
                TriState type = applicant.phoneType;
                fragment = PhoneRegistrationFragment.newInstance(tel, email, type, name, role, this.defaultLabel);
                break;
            case CRS:
                fragment = CrsCountryFragment.newInstance(this.applicantData.getSettings(), applicant.ssn, this.excludedSsns, applicationType, this.defaultLabel);
                break;
            case GENDER:
                fragment = GenderFragment.newInstance();
                break;
            case MOTHERLAND:
                fragment = PaddedFragment.newInstance();
                break;
            case NAME:
                fragment = NameRegistrationFragment.newInstance(applicant.firstName, applicant.middleName, namePrefix, surname, partnerPrefix, partnerSurname, surnameFormat, this.defaultLabel);
                break;
            case NATIONALITY:
                fragment = TitledFragment.newInstance();
                break;
            case PLACE_OF_BIRTH:
                fragment = PlaceOfBirthFragment.newInstance(applicant.placeOfBirth, this.defaultLabel);
                break;
            case TITULATURE:
                fragment = TitulatureFragment.newInstance(namePrefix, surname, partnerPrefix, partnerSurname, surnameFormat, applicant.surnameFormat, this.defaultLabel);
                break;
            default:
                fragment = null;
                break;
        }
        if (fragment != null) {
            // Hides the keyboard only when some view has focus, before the next step replaces the
            // current one.
            if (!(getCurrentFocus() == null || getCurrentFocus() == null)) {
                InputHelper.hideKeyboard(this, getCurrentFocus());
            }
            // The tag is the field name, which onBackPressed uses to find the step again.
            replaceFragment(fragment, field.name());
            PagerIndicatorLayout indicator = new PagerIndicatorLayout(this);
            ProgressController controller = this.progressController;
            AccountInfo stepMetadata = this.applicantData.getMetadata(this.applicantData.type);
            if (stepMetadata.personalData == null) {
                stepMetadata.personalData = new java.util.ArrayList<>();
            }
            List<PersonalDataField> skippedFields = stepMetadata.personalData;
            // The indicator's pages are all fields minus the skipped ones, rebuilt on each step
            // because skippedFields can grow during the flow.
            List<PersonalDataField> steps = new ArrayList<>(Arrays.asList(PersonalDataField.values()));
            steps.removeAll(skippedFields);
            indicator.controller = controller;
            indicator.pages = steps;
            this.indicatorLayout = indicator;
            // The field's code, not its place among the unskipped pages, is stored and passed to
            // getIndicatorText.
            this.currentFieldIndex = Integer.valueOf(field.code);
            int position = field.code;
            if (position == -1) {
                indicator.controller.setVisible(false);
            } else {
                indicator.controller.setCustomView(indicator.stateAnimator, new ProgressController.LayoutParams());
                indicator.controller.setVisible(true);
            }
            indicator.pagerIndicatorText.setText(indicator.getIndicatorText(position));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from scanDocument; the new applicant is kept until onPostResume opens
        // the applicant form.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                this.pendingApplicant = (Applicant) data.getExtras().get("EXTRA_RESULT_NEW_APPLICANT");
                this.pendingMetadata = (AccountInfo) data.getExtras().get("EXTRA_RESULT_APPLICANT_METADATA");
                // The returned keys are merged into extras, which onPostResume passes on to the
                // form.
                this.applicantData.extras.putAll(data.getBundleExtra("EXTRA_RESULT_ENCRYPTION_KEYS"));
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                ApplicantFormActivity.ResultAction action = (ApplicantFormActivity.ResultAction) data.getExtras().getParcelable("EXTRA_RESULT_ACTION");
                Applicant editApplicant = (Applicant) data.getExtras().get("EXTRA_APPLICANT");
                AccountInfo metadata = (AccountInfo) data.getExtras().get("EXTRA_APPLICANT_METADATA");
                // Only SAVE stores the edited applicant and switches the flow to its type; any
                // other action still runs skipOptionalSteps for the current type.
                if (action == ApplicantFormActivity.ResultAction.SAVE) {
                    this.applicantData.addApplicant(editApplicant, metadata);
                    this.applicantData.type = editApplicant.type;
                }
                skipOptionalSteps();
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                // Replaces the whole applicantData with the returned copy.
                this.applicantData = (ApplicantData) data.getExtras().get("EXTRA_CREATE_ACCOUNT_DATA");
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            // Request 6 comes from startEditStateActivity.
            String croppedImageName = data.getExtras().getString("EXTRA_RESULT_CROPPED_IMAGE_NAME");
            EditState editState = (EditState) data.getExtras().getParcelable("EXTRA_RESULT_EDIT_STATE");
            this.applicantData.getApplicant(this.applicantData.type).cardImageName = croppedImageName;
            if (this.applicantData.getMetadata(this.applicantData.type).editState != null) {
                String prevFile = this.applicantData.getMetadata(this.applicantData.type).editState.fileName;
                // The old edit file under sessionData is deleted only when the new edit state
                // names a different file; the same name keeps it.
                if (!prevFile.equals(editState.fileName)) {
                    new File(ImageStorage.getDirectory(this, "sessionData", false), prevFile).delete();
                }
            }
            this.applicantData.getMetadata(this.applicantData.type).editState = editState;
            FragmentManager fragmentManager = getSupportFragmentManager();
            PersonalizeCardFragment personalizeCardFragment = (PersonalizeCardFragment) fragmentManager.findFragmentByTag("FRAGMENT_PERSONALCARD_INTRO");
            DesignSavedFragment designSavedFragment = (DesignSavedFragment) fragmentManager.findFragmentByTag("FRAGMENT_PERSONALCARD_REVIEW");
            // The intro is removed first and the removal runs right away through
            // executePendingTransactions, before the review fragment takes its place.
            if (personalizeCardFragment != null && personalizeCardFragment.isAdded()) {
                DesignSavedFragment fragment = DesignSavedFragment.newInstance(croppedImageName);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(personalizeCardFragment);
                transaction.commit();
                getSupportFragmentManager().executePendingTransactions();
                replaceFragment(fragment, "FRAGMENT_PERSONALCARD_REVIEW");
            } else if (designSavedFragment != null) {
                // A review already on screen is updated in place with the new image instead of
                // being replaced.
                designSavedFragment.imageName = croppedImageName;
                designSavedFragment.loadCardImage();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both permission requests use code 0, so the flow is chosen from the fragment state. The
        // document list means the document scan; a present intro fragment means the photo edit;
        // any other state ignores the result. An empty grantResults counts as denied.
        if (getCurrentFragment() instanceof DocumentTypeFragment) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanDocument(this.pendingDocumentType);
                return;
            }
            DialogHelper.show(this, 2131887720, 2131887066, 2131887094, 2131887663, new DismissClickListener5(this), CancelClickListener.INSTANCE, false);
        } else if (getSupportFragmentManager().findFragmentByTag("FRAGMENT_PERSONALCARD_INTRO") != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startEditStateActivity();
                return;
            }
            DialogHelper.show(this, 2131887720, 2131887019, 2131887688, 2131887663, new DialogCancelClickListener(this), DismissClickListener2.INSTANCE, false);
        }
    }

    static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    static void closeDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    private void scanDocument(DocumentType2 scanType) {
        if (!ScanPreview.hasCamera()) {
            // Without a camera, a dialog is shown instead of the scan; its text differs for the
            // main account holder and the ids are resource ids.
            ActionBarHideClickListener ok = new ActionBarHideClickListener(this);
            BackClickListener cancel = new BackClickListener(this);
            if (this.applicantData.type == ApplicantType.REKENINGHOUDER) {
                DialogHelper.show(this, 2131887096, 2131887092, 2131887094, 2131887095, ok, cancel, false);
            } else {
                DialogHelper.show(this, 2131887096, 2131887093, 2131887094, 2131887095, ok, cancel, false);
            }
        } else {
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("EXTRA_SCAN_TYPE", (Parcelable) scanType);
            intent.putExtra("EXTRA_RESULT_CURRENT_APPLICANT_ROLE", (Parcelable) this.applicantData.type);
            intent.putExtra("EXTRA_EXCLUDED_SSNS", this.excludedSsns);
            // Request code 1 routes the scan result to the pendingApplicant handling in
            // onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    private ProgressController createProgressController() {
        // The progress indicator of every step is placed in this activity's action bar.
        return new ProgressController(getActionBar());
    }

    /**
     * Reached through callSuperOnBackPressed, which needs the parent behaviour without the
     * override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
