/*
 * A record with no fields of its own. JSON parse and generate only defer to BaseJsonEntity, and
 * writeToParcel writes nothing, so the Creator rebuilds an instance through the byte constructor
 * without reading from the parcel.
 */
package app.model;

public class BaseEmptyRecord extends BaseJsonEntity implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<BaseEmptyRecord> CREATOR = new android.os.Parcelable.Creator<BaseEmptyRecord>() {
        @Override // android.os.Parcelable.Creator
        public final BaseEmptyRecord createFromParcel(android.os.Parcel parcel) {
            return new BaseEmptyRecord((byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final BaseEmptyRecord[] newArray(int size) {
            return new BaseEmptyRecord[size];
        }
    };

    @Override
    public void parse(JsonCodec codec) throws org.json.JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws org.json.JSONException {
        super.generate(codec);
    }

    public BaseEmptyRecord() {
    }

    /**
     * Used by the Creator and by subclass parcel constructors; the byte argument only selects this
     * overload and is not stored.
     */
    public BaseEmptyRecord(byte ignored) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
    }
}
