/*
 * Concrete applicant editor that turns results from single-field editing fragments into changes on
 * the inherited applicant and applicantMetadata. onFieldSelected maps a field index to an editor
 * fragment, seeds it with the current values and saveLabel, and shows it. Each callback then
 * writes the edited values back and calls onBackPressed, which runs the inherited back handling
 * and passes the updated data to the list fragment. Name-related callbacks also rebuild
 * applicantMetadata.displayName with DutchTextFormatter.formatName, so the shown name follows
 * applicant.surnameFormat.
 */
package app.model;

import java.util.Calendar;
import nl.snsbank.snsbankieren.R;

public class ApplicantFieldActivity extends ApplicantFormActivity
        implements ScannedDataFragment.ScannedDataListener, GenderFragment.GenderSelectionListener, NameRegistrationFragment.SubmitListener, DateOfBirthPage.Listener, TitledFragment.Host, RegistrationForm.Listener,
        AccountAiFragment.AccountAiListener, TitulatureFragment.TitulatureListener {

    /**
     * No intent is set, so the caller gets back neither the applicant nor an action.
     */
    @Override
    public final void cancelEditing() {
        setResult(RESULT_CANCELED);
        finish();
        // Closes with the left-to-right slide pair, the same one finishWithResult uses when
        // hideEmpty is false.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onGenderSelected(Gender gender) {
        // Stores the choice and returns to the list; the onBackPressed in ApplicantFormActivity is
        // what shows the new gender in the list.
        applicant.gender = gender;
        onBackPressed();
    }

    @Override
    public final void onAboutCrsRequested() {
        // Opens an information page without editing anything, so unlike the other callbacks it
        // does not call onBackPressed and the list is not refreshed here.
        showFragment(SignupInfoFragment.newInstance(2131886951, 2131888103, 2131886952));
    }

    @Override
    public final void onContentChanged(String address, String gender) {
        // Writes address into applicant.nationality and gender into applicantMetadata.firstName;
        // getContentHeight below reads the same applicant.nationality back.
        applicant.nationality = address;
        applicantMetadata.firstName = gender;
        onBackPressed();
    }

    @Override
    public final String getContentHeight() {
        // Returns what onContentChanged last stored, or the value that came in the intent if it
        // has not run yet.
        return applicant.nationality;
    }

    @Override
    public final void onDateSelected(Calendar placeOfBirthDate) {
        applicant.birthDate = placeOfBirthDate;
        onBackPressed();
    }

    @Override
    public final void onSubmit(String name, String surname, String namePrefix, String partnerName, String partnerSurname, String partnerNamePrefix, String middleName) {
        // The seven parameters go to the fields by position: name to firstName, surname to
        // middleName, namePrefix to lastName, partnerName to namePrefix, partnerSurname to
        // partnerName, partnerNamePrefix to partnerNamePrefix, and middleName to partnerLastName.
        applicant.firstName = name;

        applicant.middleName = surname;
        applicant.lastName = namePrefix;
        applicant.namePrefix = partnerName;
        applicant.partnerName = partnerSurname;
        applicant.partnerNamePrefix = partnerNamePrefix;
        applicant.partnerLastName = middleName;
        // Pick a surname format that fits the entered names
        if (applicant.partnerLastName != null && !applicant.partnerLastName.isEmpty()) {
            if (applicant.surnameFormat != null) {
                if (SurnameFormat.SURNAME.equals(applicant.surnameFormat)) {
                    applicant.surnameFormat = SurnameFormat.SURNAME_PARTNER_SURNAME;
                }
            } else {
                applicant.surnameFormat = SurnameFormat.SURNAME_PARTNER_SURNAME;
            }
        } else {
            applicant.surnameFormat = SurnameFormat.SURNAME;
        }

        // The raw arguments passed here are the values just stored in lastName, namePrefix,
        // partnerName, partnerNamePrefix and partnerLastName, in the same order onSelected uses,
        // combined with the format chosen above.
        applicantMetadata.displayName = DutchTextFormatter.formatName(namePrefix, partnerName, partnerSurname, partnerNamePrefix, middleName, applicant.surnameFormat);
        onBackPressed();
    }

    @Override
    public final void onSelected(SurnameFormat surnameFormat) {
        // Only the format changes; the display name is rebuilt from the stored name parts so the
        // list shows the new format right away.
        applicant.surnameFormat = surnameFormat;
        String namePrefix = applicant.lastName;
        String namePartnerPrefix = applicant.namePrefix;
        String partnerName = applicant.partnerName;
        String partnerNamePartnerPrefix = applicant.partnerNamePrefix;
        String middleName = applicant.partnerLastName;
        applicantMetadata.displayName = DutchTextFormatter.formatName(namePrefix, namePartnerPrefix, partnerName, partnerNamePartnerPrefix, middleName, surnameFormat);
        onBackPressed();
    }

    @Override
    public final void onResolved(String companyName, String establishmentNumber, String equityAmount, String country, String tradeRegisterNumber, ResolutionState secondaryAccount) {
        // Address parts go into applicant and the resolution state into the metadata; the ADDRESS
        // case of onFieldSelected reads these same six values back when the address editor is
        // reopened.
        applicant.street = companyName;
        applicant.houseNumber = establishmentNumber;
        applicant.houseNumberAddition = equityAmount;
        applicant.postalCode = country;
        applicant.city = tradeRegisterNumber;
        applicantMetadata.resolutionState = secondaryAccount;
        onBackPressed();
    }

    @Override
    public final void onAccountAiChanged(String s) {
        applicant.accountNumber = s;
        onBackPressed();
    }

    @Override
    public final void onFieldSelected(int personalFieldId) {
        BaseFragment verificationList;
        // personalFieldId is taken as an ordinal of PersonalDataField; a value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        PersonalDataField field = PersonalDataField.values()[personalFieldId];
        // Needs an AccountRole constant with the same name as applicant.type, or valueOf throws
        // IllegalArgumentException; this runs for every field, even those whose editor takes no
        // role.
        AccountRole accountRole = AccountRole.valueOf(applicant.type.name());
        // Local copies of the stored name parts, shared by the NAME and TITULATURE editors.
        String name = applicant.lastName;
        String surname = applicant.namePrefix;
        String partnerName = applicant.partnerName;
        String partnerSurname = applicant.partnerNamePrefix;
        String middleName = applicant.partnerLastName;
        switch (field) {
            case GENDER:
                verificationList = GenderFragment.newInstance();
                break;
            case ADDRESS:
                // The address editor works on a TransferRequest built from the applicant's address
                // fields and the metadata's resolution state, the values onResolved writes.
                TransferRequest addressData = new TransferRequest();
                addressData.street = applicant.street;
                // houseNumber must parse as a decimal int; a null one becomes 0. Non-numeric text
                // throws NumberFormatException.
                addressData.houseNumber = applicant.houseNumber == null ? 0 : Integer.valueOf(applicant.houseNumber).intValue();
                addressData.houseNumberSuffix = applicant.houseNumberAddition;
                addressData.postalCode = applicant.postalCode;
                addressData.city = applicant.city;
                addressData.resolutionState = applicantMetadata.resolutionState;
                verificationList = RegistrationForm.newInstance(applicant.type, addressData, null, saveLabel);
                break;
            case ACCOUNTNUMBER_AI:
                // The holder name is the contra account holder's when contraAccountData came in
                // the intent, and the applicant's display name otherwise.
                showFragment(AccountAiFragment.newInstance(
                        applicant.accountNumber,
                        excludedAccounts,
                        contraAccountData != null ? contraAccountData.holderName : applicantMetadata.displayName,
                        accountRole,
                        saveLabel
                ));
                verificationList = null;
                break;
            case CONTACT:
                verificationList = PhoneRegistrationFragment.newInstance(
                        applicant.phoneNumber,
                        applicant.email,
                        applicant.phoneType,
                        applicantMetadata.displayName,
                        accountRole,
                        saveLabel
                );
                break;
            case NAME:
                verificationList = NameRegistrationFragment.newInstance(
                        applicant.firstName,
                        applicant.middleName,
                        name,
                        surname,
                        partnerName,
                        partnerSurname,
                        middleName,
                        saveLabel
                );
                // Refreshes displayName from the stored name parts and the current surnameFormat
                // whenever the name editor is opened.
                applicantMetadata.displayName = DutchTextFormatter.formatName(
                        applicant.lastName,
                        applicant.namePrefix,
                        applicant.partnerName,
                        applicant.partnerNamePrefix,
                        applicant.partnerLastName,
                        applicant.surnameFormat
                );
                break;
            case BIRTHDATE:
                // minAge comes from the intent and is the same value saveApplicant checks the
                // birth date against.
                verificationList = DateOfBirthPage.newInstance(
                        applicant.birthDate,
                        minAge,
                        accountRole,
                        saveLabel
                );
                break;
            case NATIONALITY:
                verificationList = TitledFragment.newInstance();
                break;
            case MOTHERLAND:
                verificationList = PaddedFragment.newInstance();
                break;
            case PLACE_OF_BIRTH:
                verificationList = PlaceOfBirthFragment.newInstance(applicant.placeOfBirth, saveLabel);
                break;
            case TITULATURE:
                // Gets the stored name parts together with the current surnameFormat.
                verificationList = TitulatureFragment.newInstance(name, surname, partnerName, partnerSurname, middleName, applicant.surnameFormat, saveLabel);
                break;
            case CRS:
                // Passes the result of AppUtils.copyParcelable instead of applicant.toggleRecord
                // itself. applicant.toggleRecord is replaced in saveCrs.
                verificationList = CrsCountryFragment.newInstance(
                        AppUtils.copyParcelable(
                                ToggleRecord.CREATOR,
                                applicant.toggleRecord
                        ),
                        applicant.ssn,
                        excludedSsns,
                        applicant.type,
                        saveLabel
                );
                break;
            default:
                verificationList = null;
        }

        showFragment(verificationList);
    }
}
