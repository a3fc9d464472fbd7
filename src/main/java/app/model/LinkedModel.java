/*
 * TitledMessage carrying a nested AttachmentRecord3 under JSON key "3" and a string under key "4".
 * The class and its methods are not final, so subclasses can extend parse, generate and the parcel
 * form. The parcel holds only these two fields, not the parent's.
 */
package app.model;

public class LinkedModel extends TitledMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<LinkedModel> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.LinkedModel.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new LinkedModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new LinkedModel[i];
        }
    };
    /**
     * Nested record; JSON conversion goes through JsonWrapper.getObject and putObject.
     */
    public AttachmentRecord3 write;
    public java.lang.String read;

    @Override // app.model.TitledMessage
    public void parse(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.parse(jsonWrapper);
        // The parent's fields are parsed first, then key "3" becomes an AttachmentRecord3 and key
        // "4" a string, null when absent.
        this.write = jsonWrapper.getObject(3, AttachmentRecord3.class);
        this.read = jsonWrapper.write.optString(java.lang.Integer.toString(4), null);
    }

    @Override // app.model.TitledMessage
    public void generate(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.generate(jsonWrapper);
        jsonWrapper.putObject(3, this.write);
        java.lang.String str = this.read;
        // A null string omits key "4"; the nested record is handed to putObject whether or not it
        // is null.
        if (str != null) {
            jsonWrapper.write.put(java.lang.Integer.toString(4), str);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(android.os.Parcel parcel, int i) {
        // The record is written before the string; the constructor reads them in the same order.
        parcel.writeParcelable(this.write, 0);
        parcel.writeString(this.read);
    }

    public LinkedModel() {
    }

    public LinkedModel(android.os.Parcel parcel) {
        // The class loader comes from the runtime class, so for a subclass it is the subclass's
        // loader.
        this.write = (AttachmentRecord3) parcel.readParcelable(getClass().getClassLoader());
        this.read = parcel.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
