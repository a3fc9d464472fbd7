/*
 * AddressRecord2 extended with one optional text field stored under the JSON key "6". Both JSON
 * and parcel code run the parent's logic first and then handle text, so the parent and child
 * writes must stay in the same order as the reads.
 */
package app.model;

public final class LabeledModel extends AddressRecord2 implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<LabeledModel> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.LabeledModel.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new LabeledModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new LabeledModel[i];
        }
    };
    public java.lang.String text;

    @Override // app.model.AddressRecord2
    public final void parse(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.parse(jsonWrapper);
        // optString with a null fallback leaves text null when key "6" is absent.
        this.text = jsonWrapper.write.optString(java.lang.Integer.toString(6), null);
    }

    @Override // app.model.AddressRecord2
    public final void generate(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.generate(jsonWrapper);
        java.lang.String str = this.text;
        // A null text is skipped, so the key "6" is omitted instead of written as null.
        if (str != null) {
            jsonWrapper.write.put(java.lang.Integer.toString(6), str);
        }
    }

    @Override // app.model.AddressRecord2
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        // The parent writes first, then text; the Parcel constructor must read in that same order.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
    }

    public LabeledModel() {
    }

    public LabeledModel(android.os.Parcel parcel) {
        // super(parcel) consumes the parent's data before text is read, mirroring writeToParcel.
        super(parcel);
        this.text = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
