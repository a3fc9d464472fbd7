/*
 * Extends the field-free BaseEmptyRecord with a Calendar timestamp and a text label. In JSON the
 * timestamp goes through the codec's calendar helpers under field 3 and the label is a string
 * under key "8". In a parcel the timestamp is epoch milliseconds as a long followed by the label,
 * and the parcel constructor reads them back in that order.
 */
package app.model;

public final class TimestampedRecord extends BaseEmptyRecord implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<TimestampedRecord> CREATOR = new android.os.Parcelable.Creator<TimestampedRecord>() {
        @Override // android.os.Parcelable.Creator
        public final TimestampedRecord createFromParcel(android.os.Parcel parcel) {
            return new TimestampedRecord(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final TimestampedRecord[] newArray(int size) {
            return new TimestampedRecord[size];
        }
    };
    public java.util.Calendar timestamp;
    public java.lang.String label;

    @Override // app.model.BaseEmptyRecord
    public final void parse(JsonCodec codec) throws org.json.JSONException {
        super.parse(codec);
        this.timestamp = codec.getCalendar(3);
        // An absent key leaves label null.
        this.label = codec.json.optString(java.lang.Integer.toString(8), null);
    }

    @Override // app.model.BaseEmptyRecord
    public final void generate(JsonCodec codec) throws org.json.JSONException {
        super.generate(codec);
        codec.putCalendar(3, this.timestamp);
        java.lang.String text = this.label;
        // A null label writes no key.
        if (text != null) {
            codec.json.put(java.lang.Integer.toString(8), text);
        }
    }

    public TimestampedRecord() {
    }

    @Override // app.model.BaseEmptyRecord
    public final int describeContents() {
        return 0;
    }

    public TimestampedRecord(android.os.Parcel parcel) {
        // The parent writes nothing to the parcel, so its byte constructor is used and reading
        // starts with this class's own fields.
        super((byte) 0);
        this.timestamp = longToCalendar(parcel.readLong());
        this.label = parcel.readString();
    }

    @Override // app.model.BaseEmptyRecord
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        java.util.Calendar calendar = this.timestamp;
        // A null timestamp is written as 0, so after a parcel round trip it becomes whatever
        // longToCalendar returns for 0 rather than null.
        parcel.writeLong(calendar != null ? calendar.getTime().getTime() : 0L);
        parcel.writeString(this.label);
    }
}
