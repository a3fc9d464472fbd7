/*
 * Collects the state of an account application and carries it between Android components as a
 * Parcelable. That state is the form with its applicants, the account details, the chosen product,
 * metadata per applicant type, documents and a Bundle of extras. Applicants stay one per type in
 * form.applicants and are re-sorted with RoleComparator after each addition. Their metadata lives
 * in a separate map that addApplicant and removeApplicant update together. EnumConverter turns
 * applicant types into their value strings and back, so that map can be stored in a Bundle.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ApplicantData implements Parcelable {
    public static final Parcelable.Creator<ApplicantData> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ApplicantData(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ApplicantData[size];
        }
    };
    public java.util.ArrayList<DocumentRecord> documents;
    public Bundle extras;
    public ApplicationForm form;
    public AccountDetails accountDetails;
    public ProductSelection account;
    /**
     * This map is kept apart from form.applicants; getMetadata fills in an empty AccountInfo for a
     * type the first time that type is asked for.
     */
    private Map<ApplicantType, AccountInfo> metadataByType;
    public ApplicantType type;

    @Override
    public final int describeContents() {
        return 0;
    }

    public ApplicantData() {
        this.extras = new Bundle();
        this.form = new ApplicationForm();
        this.form.applicants = new ArrayList();
        this.accountDetails = new AccountDetails();
        this.account = new ProductSelection();
        this.metadataByType = new HashMap();
    }

    private ApplicantData(Parcel parcel) {
        this.extras = new Bundle();
        // Fields are read in exactly the order writeToParcel writes them; changing one side
        // without the other misreads every later field.
        this.type = (ApplicantType) parcel.readParcelable(ApplicantType.class.getClassLoader());
        this.form = (ApplicationForm) parcel.readParcelable(ApplicationForm.class.getClassLoader());
        this.accountDetails = (AccountDetails) parcel.readParcelable(AccountDetails.class.getClassLoader());
        this.account = (ProductSelection) parcel.readParcelable(ProductSelection.class.getClassLoader());
        // The metadata arrives as a Bundle keyed by each type's value string, which EnumConverter
        // parses back to ApplicantType.
        this.metadataByType = BundleMaps.Reader.readMap(parcel.readBundle(AccountInfo.class.getClassLoader()), AccountInfo.class, new EnumConverter());
        this.documents = new java.util.ArrayList<DocumentRecord>();
        parcel.readList(this.documents, DocumentRecord.class.getClassLoader());
        this.extras = parcel.readBundle(ApplicantData.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.type, flags);
        parcel.writeParcelable(this.form, flags);
        parcel.writeParcelable(this.accountDetails, flags);
        parcel.writeParcelable(this.account, flags);
        Map<ApplicantType, AccountInfo> map = this.metadataByType;
        StringConverter converter = new EnumConverter();
        Bundle bundle = new Bundle();
        // Each entry is stored under its type's value string, the form EnumConverter.parse expects
        // when the map is read back.
        for (Object key : map.keySet()) {
            bundle.putParcelable(converter.format(key), map.get(key));
        }
        parcel.writeBundle(bundle);
        parcel.writeList(this.documents);
        parcel.writeBundle(this.extras);
    }

    /**
     * This method has a side effect: when no applicant of this type exists, it creates one with an
     * empty document list and empty metadata, adds it to the form and then returns it.
     */
    public final Applicant getApplicant(ApplicantType type) {
        Iterator<Applicant> it = this.form.applicants.iterator();
        while (it.hasNext()) {
            Applicant next = it.next();
            if (next.type == type) {
                return next;
            }
        }
        Applicant applicant = new Applicant();
        applicant.type = type;
        applicant.documents = new ArrayList();
        addApplicant(applicant, new AccountInfo());
        return applicant;
    }

    public final void addApplicant(Applicant applicant, AccountInfo applicantMetadata) {
        // Removing first keeps one applicant per type. A new applicant replaces the old one along
        // with its metadata, and takes the role of its type.
        removeApplicant(applicant.type);
        // Enum.valueOf needs an AccountRole constant named like the type and throws
        // IllegalArgumentException when none exists.
        applicant.role = AccountRole.valueOf(applicant.type.name());
        this.form.applicants.add(applicant);
        // The list is sorted again on each addition, so its order follows RoleComparator rather
        // than insertion order.
        Collections.sort(this.form.applicants, new RoleComparator());
        this.metadataByType.put(applicant.type, applicantMetadata);
    }

    public final boolean hasApplicant(ApplicantType applicantType) {
        Iterator<Applicant> it = this.form.applicants.iterator();
        while (it.hasNext()) {
            if (it.next().type == applicantType) {
                return true;
            }
        }
        return false;
    }

    public final boolean removeApplicant(ApplicantType applicantType) {
        // Metadata is dropped even when no applicant of this type is in the list.
        this.metadataByType.remove(applicantType);
        Iterator<Applicant> it = this.form.applicants.iterator();
        while (it.hasNext()) {
            Applicant next = it.next();
            if (next.type == applicantType) {
                // addApplicant replaces any earlier applicant of the same type, so the first match
                // is the one to remove; returning at once also keeps the iterator from advancing
                // after the list has changed.
                return this.form.applicants.remove(next);
            }
        }
        return false;
    }

    public final AccountInfo getMetadata(ApplicantType applicantType) {
        if (!this.metadataByType.containsKey(applicantType)) {
            this.metadataByType.put(applicantType, new AccountInfo());
        }
        return this.metadataByType.get(applicantType);
    }

    /**
     * This calls getApplicant, so it may add an applicant for this.type. Without a stored record
     * it returns new defaults that are not saved on the applicant: taxResidentInNl true,
     * taxResidentOutsideNl false and an empty countries list.
     */
    public final ToggleRecord getSettings() {
        ToggleRecord settings = getApplicant(this.type).toggleRecord;
        if (settings == null) {
            settings = new ToggleRecord();
            settings.taxResidentInNl = true;
            settings.taxResidentOutsideNl = false;
            settings.countries = new ArrayList();
            return settings;
        }
        // hand out a copy so callers cannot change the stored settings
        return ParcelUtils.copy(ToggleRecord.CREATOR, settings);
    }

    public final class EnumConverter implements StringConverter {
        private ApplicantData owner;

        public EnumConverter() {
            this.owner = ApplicantData.this;
        }

        @Override
        public final Object parse(String value) throws ParseException {
            for (ApplicantType applicantType : Arrays.asList(ApplicantType.values())) {
                if (applicantType.value.equals(value)) {
                    return applicantType;
                }
            }
            throw new ParseException("Enum value not found", 0);
        }

        @Override
        public final String format(Object type) {
            // An argument that isn't an ApplicantType throws ClassCastException.
            return ((ApplicantType) type).value;
        }
    }
}
