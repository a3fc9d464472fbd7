/*
 * A final, field-free subclass of BaseEmptyRecord whose overrides only delegate to the parent, so
 * its JSON and parcel forms are exactly the parent's. The Creator builds an instance through the
 * byte constructor without reading the parcel, which matches writeToParcel writing nothing through
 * the parent.
 */
package app.model;

public final class DerivedEmptyRecord extends BaseEmptyRecord implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<DerivedEmptyRecord> CREATOR = new android.os.Parcelable.Creator<DerivedEmptyRecord>() {
        @Override // android.os.Parcelable.Creator
        public final DerivedEmptyRecord createFromParcel(android.os.Parcel parcel) {
            return new DerivedEmptyRecord((byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final DerivedEmptyRecord[] newArray(int size) {
            return new DerivedEmptyRecord[size];
        }
    };

    @Override // app.model.BaseEmptyRecord
    public final void parse(JsonCodec codec) throws org.json.JSONException {
        super.parse(codec);
    }

    @Override // app.model.BaseEmptyRecord
    public final void generate(JsonCodec codec) throws org.json.JSONException {
        super.generate(codec);
    }

    public DerivedEmptyRecord() {
    }

    public DerivedEmptyRecord(byte ignored) {
        // Chains to the parent's byte constructor, which stores nothing.
        super((byte) 0);
    }

    @Override // app.model.BaseEmptyRecord
    public final int describeContents() {
        return 0;
    }

    @Override // app.model.BaseEmptyRecord
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }
}
