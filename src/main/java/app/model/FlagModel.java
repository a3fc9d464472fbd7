/*
 * TitledMessage that adds one boolean flag. In JSON the flag sits under the key "3" beside the
 * parent's fields. In a parcel only the flag travels, as an int.
 */
package app.model;

public final class FlagModel extends TitledMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<FlagModel> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.FlagModel.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new FlagModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new FlagModel[i];
        }
    };
    public boolean read;

    @Override // app.model.TitledMessage
    public final void parse(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.parse(jsonWrapper);
        // parse of the parent runs first, then the flag; a missing or non-boolean key "3" gives
        // false.
        this.read = jsonWrapper.write.optBoolean(java.lang.Integer.toString(3), false);
    }

    @Override // app.model.TitledMessage
    public final void generate(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.generate(jsonWrapper);
        boolean value = this.read;
        // Always written, so false appears explicitly as "3": false rather than being omitted.
        jsonWrapper.write.put(java.lang.Integer.toString(3), value);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        boolean value = this.read;
        // Encodes true as 1 and false as 0; the parent's fields are not written.
        parcel.writeInt(value ? 1 : 0);
    }

    public FlagModel() {
    }

    public FlagModel(android.os.Parcel parcel) {
        boolean value = true;
        // Only an exact 1 becomes true; 0, 2 or -5 all read as false.
        if (parcel.readInt() != 1) {
            value = false;
        }
        this.read = value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
