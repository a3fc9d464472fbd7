/*
 * Names the personal-data sections as constants, each with a numeric code, and lets a constant be
 * passed in a Parcel as one int, its ordinal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum PersonalDataField implements Parcelable {
    GENDER(0),
    NAME(1),
    TITULATURE(2),
    BIRTHDATE(3),
    CRS(4),
    NATIONALITY(5),
    MOTHERLAND(6),
    PLACE_OF_BIRTH(7),
    ADDRESS(8),
    CONTACT(9),
    ACCOUNTNUMBER_AI(10);

    public static final Parcelable.Creator<PersonalDataField> CREATOR = new Parcelable.Creator<PersonalDataField>() {
        @Override
        public final PersonalDataField[] newArray(int size) {
            return new PersonalDataField[size];
        }

        @Override
        public final PersonalDataField createFromParcel(Parcel source) {
            int ordinal = source.readInt();
            // An ordinal outside 0 to 10, such as 11 from a mismatched writer, yields null instead
            // of an index exception, so a reader must allow for null.
            if (ordinal < 0 || ordinal >= PersonalDataField.values().length) {
                return null;
            }
            return PersonalDataField.values()[ordinal];
        }
    };
    /**
     * code matches the ordinal for each constant as declared, but parceling writes ordinal(), not
     * code.
     */
    public final int code;

    @Override
    public final int describeContents() {
        return 0;
    }

    PersonalDataField(int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
