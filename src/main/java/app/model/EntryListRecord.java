package app.model;

/**
 * JSON keys are field numbers written as strings: "3" holds the records list and "4" holds the
 * value.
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
    public java.util.List<TimestampRecord> records;
    public int value;

    @Override
    public final void parse(JsonCodec codec) throws org.json.JSONException {
        super.parse(codec);
        this.records = JsonCodec.parseList(codec.json.optJSONArray(java.lang.Integer.toString(3)), TimestampRecord.class);
        // An absent key "4" gives a value of 0.
        this.value = codec.json.optInt(java.lang.Integer.toString(4), 0);
    }

    @Override
    public final void generate(JsonCodec codec) throws org.json.JSONException {
        super.generate(codec);
        java.util.List<TimestampRecord> list = this.records;
        // A null list is left out of the JSON rather than written as null.
        if (list != null) {
            codec.json.put(java.lang.Integer.toString(3), JsonCodec.toJsonArray(list));
        }
        codec.json.put(java.lang.Integer.toString(4), this.value);
    }

    public EntryListRecord() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order writeToParcel writes: the records list first, then the value.
     */
    public EntryListRecord(android.os.Parcel parcel) {
        this.records = parcel.createTypedArrayList(TimestampRecord.CREATOR);
        this.value = parcel.readInt();
    }

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        parcel.writeTypedList(this.records);
        parcel.writeInt(this.value);
    }
}
