/*
 * JsonMessage holding a boolean under key "1" and a list of MeasuredRecord under key "2". JSON and
 * parcel forms both write the flag first and then the list, and the readers consume them in that
 * order. Both fields are private and set only by parse or the Parcel constructor.
 */
package app.model;

public class ListModel extends JsonMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<ListModel> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.ListModel.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new ListModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new ListModel[i];
        }
    };
    /**
     * Flag from key "1", defaulting to false when absent.
     */
    private boolean read;
    private java.util.List<MeasuredRecord> records;

    @Override // app.model.JsonMessage
    public void parse(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.parse(jsonWrapper);
        this.read = jsonWrapper.write.optBoolean(java.lang.Integer.toString(1), false);
        // optJSONArray returns null when key "2" is missing or not an array; that result goes to
        // JsonWrapper.parseList as is.
        this.records = JsonWrapper.parseList(jsonWrapper.write.optJSONArray(java.lang.Integer.toString(2)), MeasuredRecord.class);
    }

    @Override // app.model.JsonMessage
    public void generate(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.generate(jsonWrapper);
        boolean value = this.read;
        // The flag is always written, even when false.
        jsonWrapper.write.put(java.lang.Integer.toString(1), value);
        java.util.List<MeasuredRecord> list = this.records;
        // A null list leaves key "2" out of the output.
        if (list != null) {
            jsonWrapper.write.put(java.lang.Integer.toString(2), JsonWrapper.write(list));
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(android.os.Parcel parcel, int i) {
        boolean value = this.read;
        parcel.writeInt(value ? 1 : 0);
        // writeTypedList stores -1 for a null list, so null survives the round trip rather than
        // becoming empty.
        parcel.writeTypedList(this.records);
    }

    public ListModel() {
    }

    public ListModel(android.os.Parcel parcel) {
        boolean value = true;
        if (parcel.readInt() != 1) {
            value = false;
        }
        this.read = value;
        // createTypedArrayList returns null on -1 and otherwise rebuilds each element with
        // MeasuredRecord.CREATOR.
        this.records = parcel.createTypedArrayList(MeasuredRecord.CREATOR);
    }
}
