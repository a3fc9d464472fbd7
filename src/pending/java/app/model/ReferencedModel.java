/*
 * TargetRecord extended with an AccountKey stored under JSON key "10". JSON and parcel paths both
 * handle the parent's data first and then the key, so write and read order must stay matched.
 */
package app.model;

public final class ReferencedModel extends TargetRecord implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<ReferencedModel> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.ReferencedModel.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new ReferencedModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new ReferencedModel[i];
        }
    };
    public AccountKey write;

    @Override // app.model.TargetRecord
    public final void parse(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.parse(jsonWrapper);
        // optJSONObject gives null when key "10" is absent or not an object; that is passed to
        // JsonWrapper.write along with the target class.
        this.write = JsonWrapper.write(jsonWrapper.write.optJSONObject(java.lang.Integer.toString(10)), AccountKey.class);
    }

    @Override // app.model.TargetRecord
    public final void generate(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.generate(jsonWrapper);
        // The key goes out through jsonWrapper.read with index 10, after the parent's fields.
        jsonWrapper.read(10, this.write);
    }

    @Override // app.model.TargetRecord
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        // The parent writes before the AccountKey, and the Parcel constructor reads them in the
        // same order.
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.write, 0);
    }

    public ReferencedModel() {
    }

    public ReferencedModel(android.os.Parcel parcel) {
        // super(parcel) must consume the parent's data before the AccountKey is read with the
        // runtime class's loader.
        super(parcel);
        this.write = (AccountKey) parcel.readParcelable(getClass().getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
