/*
 * TitledMessage with a label under JSON key "3", a code under key "4" and an AgendaMode under key
 * "5". parse and generate run the parent first and then these three fields. The parcel form writes
 * only these three, in the order label, code, image, and the Parcel constructor reads them back in
 * that same order.
 */
package app.model;

public final class TitledModel extends TitledMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<TitledModel> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.TitledModel.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new TitledModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int size) {
            return new TitledModel[size];
        }
    };
    public java.lang.String code;
    public AgendaMode image;
    public java.lang.String label;

    @Override // app.model.TitledMessage
    public final void parse(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.parse(jsonWrapper);
        // Missing keys leave label and code null because of the null fallback.
        this.label = jsonWrapper.write.optString(java.lang.Integer.toString(3), null);
        this.code = jsonWrapper.write.optString(java.lang.Integer.toString(4), null);
        // The nested AgendaMode is built by JsonWrapper.getObject from key "5".
        this.image = jsonWrapper.getObject(5, AgendaMode.class);
    }

    @Override // app.model.TitledMessage
    public final void generate(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.generate(jsonWrapper);
        java.lang.String label = this.label;
        // Null strings are skipped, so their keys are omitted instead of written as null.
        if (label != null) {
            jsonWrapper.write.put(java.lang.Integer.toString(3), label);
        }
        java.lang.String code = this.code;
        if (code != null) {
            jsonWrapper.write.put(java.lang.Integer.toString(4), code);
        }
        // image is passed to putObject even when null; what that writes depends on JsonWrapper.
        jsonWrapper.putObject(5, this.image);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        // Parent fields are not parcelled; only label, code and image go out, strings first.
        parcel.writeString(this.label);
        parcel.writeString(this.code);
        parcel.writeParcelable(this.image, 0);
    }

    public TitledModel() {
    }

    public TitledModel(android.os.Parcel parcel) {
        this.label = parcel.readString();
        this.code = parcel.readString();
        // Read last with the runtime class's loader, matching the write order.
        this.image = (AgendaMode) parcel.readParcelable(getClass().getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
