package app.model;

/**
 * JSON keys are field numbers written as strings: "3" holds the items list and "4" holds the
 * id.
 */
public final class EntryListRecord extends BaseJsonEntity implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<EntryListRecord> CREATOR = new android.os.Parcelable.Creator<EntryListRecord>() {
        @Override // android.os.Parcelable.Creator
        public final EntryListRecord createFromParcel(android.os.Parcel parcel) {
            return new EntryListRecord(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final EntryListRecord[] newArray(int size) {
            return new EntryListRecord[size];
        }
    };
    public java.util.List<TimestampRecord> items;
    public int id;

    @Override
    public final void parse(JsonCodec codec) throws org.json.JSONException {
        super.parse(codec);
        this.items = JsonCodec.parseList(codec.json.optJSONArray(java.lang.Integer.toString(3)), TimestampRecord.class);
        // An absent key "4" gives an id of 0.
        this.id = codec.json.optInt(java.lang.Integer.toString(4), 0);
    }

    @Override
    public final void generate(JsonCodec codec) throws org.json.JSONException {
        super.generate(codec);
        java.util.List<TimestampRecord> list = this.items;
        // A null list is left out of the JSON rather than written as null.
        if (list != null) {
            codec.json.put(java.lang.Integer.toString(3), JsonCodec.toJsonArray(list));
        }
        codec.json.put(java.lang.Integer.toString(4), this.id);
    }

    public EntryListRecord() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes: the items list first, then the id.
     */
    public EntryListRecord(android.os.Parcel parcel) {
        this.items = parcel.createTypedArrayList(TimestampRecord.CREATOR);
        this.id = parcel.readInt();
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeTypedList(this.items);
        parcel.writeInt(this.id);
    }
}
