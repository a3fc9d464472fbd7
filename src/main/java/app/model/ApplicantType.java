/*
 * Lists the applicant roles of an account application, each with a display label, and writes a
 * role to a parcel as its ordinal int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of applicant in an account application; value is its label, the header of its details.
 */
public enum ApplicantType implements Parcelable {
    REKENINGHOUDER("Rekeninghouder"),
    MEDE_REKENINGHOUDER("Mederekeninghouder"),
    GEMACHTIGDE("Gemachtigde"),
    WETTELIJKE_VERTEGENWOORDIGER("Wettelijk vertegenwoordiger");

    public final String value;

    ApplicantType(String value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Parcelable.Creator<ApplicantType> CREATOR = new Parcelable.Creator<ApplicantType>() {
        @Override
        public ApplicantType createFromParcel(Parcel source) {
            // Maps the ordinal back through values(), so both ends must share the constant order;
            // an out-of-range int throws ArrayIndexOutOfBoundsException.
            return values()[source.readInt()];
        }

        @Override
        public ApplicantType[] newArray(int size) {
            return new ApplicantType[size];
        }
    };
}
