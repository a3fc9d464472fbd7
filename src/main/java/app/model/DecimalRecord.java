/*
 * Holds one optional BigDecimal, carried in JSON as a string under key "1" and in a parcel as a
 * nullable string. JSON output uses toPlainString, while the parcel uses toString, and the parcel
 * constructor hands the string it reads to the inherited stringToBigDecimal.
 */
package app.model;

public class DecimalRecord extends BaseJsonModel implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<DecimalRecord> CREATOR = new android.os.Parcelable.Creator<DecimalRecord>() {
        @Override // android.os.Parcelable.Creator
        public final DecimalRecord createFromParcel(android.os.Parcel parcel) {
            return new DecimalRecord(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final DecimalRecord[] newArray(int size) {
            return new DecimalRecord[size];
        }
    };
    public java.math.BigDecimal value;

    @Override
    public void parse(JsonCodec codec) throws org.json.JSONException {
        super.parse(codec);
        java.lang.String optString = codec.json.optString(java.lang.Integer.toString(1), null);
        // An absent key leaves value null; a present string that is not a valid decimal makes the
        // BigDecimal constructor throw NumberFormatException.
        this.value = optString != null ? new java.math.BigDecimal(optString) : null;
    }

    @Override
    public void generate(JsonCodec codec) throws org.json.JSONException {
        super.generate(codec);
        java.math.BigDecimal bigDecimal = this.value;
        // A null value writes no key at all, so parse reads it back as null.
        if (bigDecimal != null) {
            // toPlainString avoids exponent form, for example 1E+3 is written as "1000".
            codec.json.put(java.lang.Integer.toString(1), bigDecimal.toPlainString());
        }
    }

    public DecimalRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DecimalRecord(android.os.Parcel parcel) {
        this.value = stringToBigDecimal(parcel.readString());
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        java.math.BigDecimal bigDecimal = this.value;
        // A null value is written as a null string.
        parcel.writeString(bigDecimal == null ? null : bigDecimal.toString());
    }
}
