/*
 * Holds one applicant's personal, address, contact and document data. It converts that data to and
 * from a JSON object keyed by the numbers 1 to 33, and to and from an Android Parcel. parse and
 * generate use the same key for each field, so a value that generate writes under key 5 is read
 * back into lastName by parse. writeToParcel and the Parcel constructor must handle fields in the
 * same order, because a Parcel is read by position. role travels only in the Parcel, since neither
 * parse nor generate touches it.
 */
package app.model;

import java.util.Calendar;
import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Applicant extends BaseJsonModel implements Parcelable {

    /**
     * Fills each JSON-backed field from codec.json after the base class has read its own part.
     * Every string uses optString with a null fallback, so a missing key leaves the field null
     * rather than empty. Enum, date and nested values go through codec helpers keyed by the same
     * numbers that generate uses.
     */
    @Override
    public void parse(JsonCodec codec) throws JSONException {
        // Runs before any field of this class is set, so a JSONException it raises leaves all of
        // them untouched.
        super.parse(codec);
        type = codec.readEnum(1, ApplicantType.class);
        firstName = codec.json.optString(Integer.toString(2), null);
        middleName = codec.json.optString(Integer.toString(3), null);
        namePrefix = codec.json.optString(Integer.toString(4), null);
        lastName = codec.json.optString(Integer.toString(5), null);
        partnerName = codec.json.optString(Integer.toString(6), null);
        partnerNamePrefix = codec.json.optString(Integer.toString(7), null);
        birthDate = codec.readCalendar(8);
        gender = codec.readEnum(9, Gender.class);
        partnerLastName = codec.json.optString(Integer.toString(10), null);
        placeOfBirth = codec.json.optString(Integer.toString(11), null);
        nationality = codec.json.optString(Integer.toString(12), null);
        street = codec.json.optString(Integer.toString(13), null);
        houseNumber = codec.json.optString(Integer.toString(14), null);
        houseNumberAddition = codec.json.optString(Integer.toString(15), null);
        postalCode = codec.json.optString(Integer.toString(16), null);
        city = codec.json.optString(Integer.toString(17), null);
        phoneNumber = codec.json.optString(Integer.toString(18), null);
        email = codec.json.optString(Integer.toString(19), null);
        accountNumber = codec.json.optString(Integer.toString(20), null);
        taxNumber = codec.json.optString(Integer.toString(21), null);
        initials = codec.json.optString(Integer.toString(22), null);
        ssn = codec.json.optString(Integer.toString(23), null);
        // optJSONArray returns null when key 24 is missing or is not an array. Otherwise parseList
        // turns the array into ContactInfo objects.
        documents = JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(24)), ContactInfo.class);
        // Falls back to false when key 25 is absent, matching the default of the primitive field.
        wantsCard = codec.json.optBoolean(Integer.toString(25), false);
        cardImageName = codec.json.optString(Integer.toString(26), null);
        // optJSONObject yields null when key 27 is absent or is not an object. Otherwise the
        // object is decoded into a ToggleRecord.
        toggleRecord = JsonCodec.parseObject(codec.json.optJSONObject(Integer.toString(27)), ToggleRecord.class);
        phoneType = codec.readEnum(28, TriState.class);
        titulature = codec.json.optString(Integer.toString(29), null);
        identificationNumber = codec.json.optString(Integer.toString(30), null);
        normalizedName = codec.json.optString(Integer.toString(31), null);
        countryCode = codec.json.optString(Integer.toString(32), null);
        surnameFormat = codec.readEnum(33, SurnameFormat.class);
    }

    /**
     * Writes the base fields first, then each field of this class under its numeric key. Strings
     * and the documents list are skipped when null, so the output has no key for them, and parse
     * reads that absence back as null. Enum, calendar and nested-object fields are handed to codec
     * helpers without a null check here.
     */
    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.writeEnum(1, type);
        String firstName = this.firstName;
        if (firstName != null) {
            codec.json.put(Integer.toString(2), firstName);
        }
        String middleName = this.middleName;
        if (middleName != null) {
            codec.json.put(Integer.toString(3), middleName);
        }
        String namePrefix = this.namePrefix;
        if (namePrefix != null) {
            codec.json.put(Integer.toString(4), namePrefix);
        }
        String lastName = this.lastName;
        if (lastName != null) {
            codec.json.put(Integer.toString(5), lastName);
        }
        String partnerName = this.partnerName;
        if (partnerName != null) {
            codec.json.put(Integer.toString(6), partnerName);
        }
        String partnerNamePrefix = this.partnerNamePrefix;
        if (partnerNamePrefix != null) {
            codec.json.put(Integer.toString(7), partnerNamePrefix);
        }
        codec.writeCalendar(8, birthDate);
        codec.writeEnum(9, gender);
        String partnerLastName = this.partnerLastName;
        if (partnerLastName != null) {
            codec.json.put(Integer.toString(10), partnerLastName);
        }
        String placeOfBirth = this.placeOfBirth;
        if (placeOfBirth != null) {
            codec.json.put(Integer.toString(11), placeOfBirth);
        }
        String nationality = this.nationality;
        if (nationality != null) {
            codec.json.put(Integer.toString(12), nationality);
        }
        String street = this.street;
        if (street != null) {
            codec.json.put(Integer.toString(13), street);
        }
        String houseNumber = this.houseNumber;
        if (houseNumber != null) {
            codec.json.put(Integer.toString(14), houseNumber);
        }
        String houseNumberAddition = this.houseNumberAddition;
        if (houseNumberAddition != null) {
            codec.json.put(Integer.toString(15), houseNumberAddition);
        }
        String postalCode = this.postalCode;
        if (postalCode != null) {
            codec.json.put(Integer.toString(16), postalCode);
        }
        String city = this.city;
        if (city != null) {
            codec.json.put(Integer.toString(17), city);
        }
        String phoneNumber = this.phoneNumber;
        if (phoneNumber != null) {
            codec.json.put(Integer.toString(18), phoneNumber);
        }
        String email = this.email;
        if (email != null) {
            codec.json.put(Integer.toString(19), email);
        }
        String accountNumber = this.accountNumber;
        if (accountNumber != null) {
            codec.json.put(Integer.toString(20), accountNumber);
        }
        String taxNumber = this.taxNumber;
        if (taxNumber != null) {
            codec.json.put(Integer.toString(21), taxNumber);
        }
        String initials = this.initials;
        if (initials != null) {
            codec.json.put(Integer.toString(22), initials);
        }
        String ssn = this.ssn;
        if (ssn != null) {
            codec.json.put(Integer.toString(23), ssn);
        }
        List<ContactInfo> documents = this.documents;
        if (documents != null) {
            codec.json.put(Integer.toString(24), JsonCodec.toJsonArray(documents));
        }
        // wantsCard is a primitive, so key 25 is present in every output, unlike the optional
        // strings around it.
        boolean wantsCard = this.wantsCard;
        codec.json.put(Integer.toString(25), wantsCard);
        String cardImageName = this.cardImageName;
        if (cardImageName != null) {
            codec.json.put(Integer.toString(26), cardImageName);
        }
        // The counterpart of the parseObject call that parse makes for key 27.
        codec.writeObject(27, toggleRecord);
        codec.writeEnum(28, phoneType);
        String titulature = this.titulature;
        if (titulature != null) {
            codec.json.put(Integer.toString(29), titulature);
        }
        String identificationNumber = this.identificationNumber;
        if (identificationNumber != null) {
            codec.json.put(Integer.toString(30), identificationNumber);
        }
        String normalizedName = this.normalizedName;
        if (normalizedName != null) {
            codec.json.put(Integer.toString(31), normalizedName);
        }
        String countryCode = this.countryCode;
        if (countryCode != null) {
            codec.json.put(Integer.toString(32), countryCode);
        }
        codec.writeEnum(33, surnameFormat);
    }

    public Applicant() {
    }

    public ApplicantType type;
    /**
     * Not part of the JSON mapping: only writeToParcel and the Parcel constructor carry it, as the
     * last value in each.
     */
    public AccountRole role;

    public String firstName;

    public String middleName;

    public String namePrefix;

    public String lastName;

    public String partnerName;

    public String partnerNamePrefix;

    /**
     * Read with readCalendar for key 8. In the Parcel it is stored as epoch milliseconds, with 0
     * written when the field is null.
     */
    public Calendar birthDate;

    public Gender gender;

    public String partnerLastName;

    public String placeOfBirth;

    public String nationality;

    public String street;

    public String houseNumber;

    public String houseNumberAddition;

    public String postalCode;

    public String city;

    public String phoneNumber;

    public String email;

    public String accountNumber;

    public String taxNumber;

    public String initials;

    public String ssn;

    /**
     * ContactInfo entries for key 24. In the Parcel they are written with writeTypedList and
     * rebuilt through ContactInfo.CREATOR.
     */
    public List<ContactInfo> documents;

    /**
     * JSON key 25. In the Parcel it is an int, 1 for true and 0 for false.
     */
    public boolean wantsCard;

    public String cardImageName;

    public ToggleRecord toggleRecord;

    public TriState phoneType;

    public String titulature;

    public String identificationNumber;

    public String normalizedName;

    public String countryCode;

    public SurnameFormat surnameFormat;

    /**
     * Returns 0, so this object reports no file descriptors among its contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back in the same
     * sequence. Adding or moving a write here without the same change there shifts every later
     * field. Enum and nested values go through writeParcelable with flags 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(type, 0);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(namePrefix);
        dest.writeString(lastName);
        dest.writeString(partnerName);
        dest.writeString(partnerNamePrefix);
        // Flattens the Calendar to milliseconds since the epoch, and a null date becomes 0. The
        // constructor hands this long to longToCalendar.
        dest.writeLong(birthDate == null ? 0 : birthDate.getTime().getTime());
        dest.writeParcelable(gender, 0);
        dest.writeString(partnerLastName);
        dest.writeString(placeOfBirth);
        dest.writeString(nationality);
        dest.writeString(street);
        dest.writeString(houseNumber);
        dest.writeString(houseNumberAddition);
        dest.writeString(postalCode);
        dest.writeString(city);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(accountNumber);
        dest.writeString(taxNumber);
        dest.writeString(initials);
        dest.writeString(ssn);
        dest.writeTypedList(documents);
        // true is written as 1 and false as 0.
        dest.writeInt(wantsCard ? 1 : 0);
        dest.writeString(cardImageName);
        dest.writeParcelable(toggleRecord, 0);
        dest.writeParcelable(phoneType, 0);
        dest.writeString(titulature);
        dest.writeString(identificationNumber);
        dest.writeString(normalizedName);
        dest.writeString(countryCode);
        dest.writeParcelable(surnameFormat, 0);
        // role is the last value written, matching the constructor's final read.
        dest.writeParcelable(role, 0);
    }

    /**
     * Rebuilds an Applicant by reading values in exactly the order writeToParcel wrote them.
     * Parcelable values are loaded with this class's class loader.
     */
    public Applicant(Parcel src) {
        type = src.readParcelable(getClass().getClassLoader());
        firstName = src.readString();
        middleName = src.readString();
        namePrefix = src.readString();
        lastName = src.readString();
        partnerName = src.readString();
        partnerNamePrefix = src.readString();
        birthDate = longToCalendar(src.readLong());
        gender = src.readParcelable(getClass().getClassLoader());
        partnerLastName = src.readString();
        placeOfBirth = src.readString();
        nationality = src.readString();
        street = src.readString();
        houseNumber = src.readString();
        houseNumberAddition = src.readString();
        postalCode = src.readString();
        city = src.readString();
        phoneNumber = src.readString();
        email = src.readString();
        accountNumber = src.readString();
        taxNumber = src.readString();
        initials = src.readString();
        ssn = src.readString();
        documents = src.createTypedArrayList(ContactInfo.CREATOR);
        // Only 1 maps to true, so the 0 written for false reads back as false.
        wantsCard = src.readInt() == 1;
        cardImageName = src.readString();
        toggleRecord = src.readParcelable(getClass().getClassLoader());
        phoneType = src.readParcelable(getClass().getClassLoader());
        titulature = src.readString();
        identificationNumber = src.readString();
        normalizedName = src.readString();
        countryCode = src.readString();
        surnameFormat = src.readParcelable(getClass().getClassLoader());
        role = src.readParcelable(getClass().getClassLoader());

    }

    /**
     * The platform's entry point for unparceling: createFromParcel delegates to the Parcel
     * constructor, and newArray allocates a typed array of the requested size.
     */
    public static final Creator<Applicant> CREATOR = new Creator() {
        @Override
        public Applicant createFromParcel(Parcel in) {
            return new Applicant(in);
        }

        @Override
        public Applicant[] newArray(int size) {
            return new Applicant[size];
        }
    };

}
