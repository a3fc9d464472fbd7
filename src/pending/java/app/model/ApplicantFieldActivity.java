package app.model;

import java.util.Calendar;
import nl.snsbank.snsbankieren.R;

/**
 * Adds the per-field edit pages. Each save writes into applicant or applicantMetadata, then
 * returns to the list through onBackPressed.
 */
public class ApplicantFieldActivity extends ApplicantFormActivity
        implements ScannedDataFragment.Listener, GenderFragment.Listener, NameRegistrationFragment.Listener, DateOfBirthPage.Listener, TitledFragment.Listener, RegistrationForm.Listener,
        AccountAiFragment.Listener, TitulatureFragment.Listener {

    /**
     * 0 is Activity.RESULT_CANCELED. No intent is set, so the caller gets back neither the
     * applicant nor an action.
     */
    @Override
    public final void cancelEditing() {
        setResult(0);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void saveGender(Gender gender) {
        applicant.gender = gender;
        onBackPressed();
    }

    @Override
    public final void showSignupInfo() {
        showFragment(SignupInfoFragment.newInstance(2131886951, 2131888103, 2131886952));
    }

    @Override
    public final void saveNationality(String address, String gender) {
        applicant.nationality = address;
        applicantMetadata.nationalityName = gender;
        onBackPressed();
    }

    @Override
    public final String currentNationality() {
        return applicant.nationality;
    }

    @Override
    public final void saveBirthDate(Calendar placeOfBirthDate) {
        applicant.birthDate = placeOfBirthDate;
        onBackPressed();
    }

    /**
     * All seven fields are overwritten, including with null or empty values.
     */
    @Override
    public final void saveName(String name, String surname, String namePrefix, String partnerName, String partnerSurname, String partnerNamePrefix, String middleName) {
        applicant.name = name;

        applicant.surname = surname;
        applicant.namePrefix = namePrefix;
        applicant.partnerName = partnerName;
        applicant.partnerSurname = partnerSurname;
        applicant.partnerNamePrefix = partnerNamePrefix;
        applicant.middleName = middleName;
        // Pick a surname format that fits the entered names
        if (applicant.middleName != null && !applicant.middleName.isEmpty()) {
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

        // Rebuilt after the format is adjusted so the display name uses the final format.
        applicantMetadata.displayName = DutchTextFormatter.formatName(namePrefix, partnerName, partnerSurname, partnerNamePrefix, middleName, applicant.surnameFormat);
        onBackPressed();
    }

    /**
     * The display name is rebuilt from the stored name fields with the new format, passed in the
     * same order as in saveName.
     */
    @Override
    public final void saveSurnameFormat(SurnameFormat surnameFormat) {
        applicant.surnameFormat = surnameFormat;
        String namePrefix = applicant.namePrefix;
        String namePartnerPrefix = applicant.partnerName;
        String partnerName = applicant.partnerSurname;
        String partnerNamePartnerPrefix = applicant.partnerNamePrefix;
        String middleName = applicant.middleName;
        applicantMetadata.displayName = DutchTextFormatter.formatName(namePrefix, namePartnerPrefix, partnerName, partnerNamePartnerPrefix, middleName, surnameFormat);
        onBackPressed();
    }

    @Override
    public final void saveAddress(String companyName, String establishmentNumber, String equityAmount, String country, String tradeRegisterNumber, ResolutionState secondaryAccount) {
        applicant.street = companyName;
        applicant.houseNumber = establishmentNumber;
        applicant.houseNumberAddition = equityAmount;
        applicant.postalCode = country;
        applicant.city = tradeRegisterNumber;
        applicantMetadata.addressStatus = secondaryAccount;
        onBackPressed();
    }

    @Override
    public final void saveAccountNumber(String s) {
        applicant.accountNumber = s;
        onBackPressed();
    }

    /**
     * personalFieldId is a PersonalDataField ordinal. A value outside the constants throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final void onFieldSelected(int personalFieldId) {
        BaseFragment verificationList;
        PersonalDataField field = PersonalDataField.values()[personalFieldId];
        // The locals take the applicant fields in the order formatName uses them and pass them on
        // in that order.
        AccountRole accountRole = applicant.role;
        String name = applicant.namePrefix;
        String surname = applicant.partnerName;
        String partnerName = applicant.partnerSurname;
        String partnerSurname = applicant.partnerNamePrefix;
        String middleName = applicant.middleName;
        switch (field) {
            case GENDER:
                verificationList = GenderFragment.newInstance();
                break;
            case ADDRESS:
                TransferRequest addressData = new TransferRequest();
                addressData.street = applicant.street;
                // houseNumber must parse as a decimal int. Null or non-numeric text throws
                // NumberFormatException.
                addressData.houseNumber = Integer.valueOf(applicant.houseNumber).intValue();
                addressData.houseNumberSuffix = applicant.houseNumberAddition;
                addressData.postalCode = applicant.postalCode;
                addressData.city = applicant.city;
                addressData.resolutionState = applicantMetadata.addressStatus;
                verificationList = RegistrationForm.newInstance(accountRole, addressData, null, saveLabel);
                break;
            case ACCOUNTNUMBER_AI:
                // Holder name comes from the contra account when one was passed, otherwise from
                // the applicant's display name.
                showFragment(AccountAiFragment.newInstance(
                        applicant.accountNumber,
                        excludedAccounts,
                        contraAccountData != null ? contraAccountData.holderName : applicantMetadata.displayName,
                        applicant.role,
                        saveLabel
                ));
                // This case shows its fragment above, so nothing is left for the shared
                // showFragment call.
                verificationList = null;
                break;
            case CONTACT:
                verificationList = PhoneRegistrationFragment.newInstance(
                        applicant.phoneNumber,
                        applicant.email,
                        applicant.contactPreference,
                        applicantMetadata.displayName,
                        accountRole,
                        saveLabel
                );
                break;
            case NAME:
                verificationList = NameRegistrationFragment.newInstance(
                        applicant.name,
                        applicant.surname,
                        name,
                        surname,
                        partnerName,
                        partnerSurname,
                        middleName,
                        saveLabel
                );
                // Recomputed from the current fields with the current format when the name page
                // opens.
                applicantMetadata.displayName = DutchTextFormatter.formatName(
                        applicant.namePrefix,
                        applicant.partnerName,
                        applicant.partnerSurname,
                        applicant.partnerNamePrefix,
                        applicant.middleName,
                        applicant.surnameFormat
                );
                break;
            case BIRTHDATE:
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
                verificationList = TitulatureFragment.newInstance(name, surname, partnerName, partnerSurname, middleName, applicant.surnameFormat, saveLabel);
                break;
            case CRS:
                // Passes the result of AppUtils.copyParcelable instead of applicant.crsRecord
                // itself. applicant.crsRecord is replaced in saveCrs.
                verificationList = CrsCountryFragment.newInstance(
                        (ToggleRecord) AppUtils.copyParcelable(
                                ToggleRecord.CREATOR,
                                applicant.crsRecord
                        ),
                        applicant.taxNumber,
                        excludedSsns,
                        accountRole,
                        saveLabel
                );
                break;
            default:
                verificationList = null;
        }

        showFragment(verificationList);
    }
}
