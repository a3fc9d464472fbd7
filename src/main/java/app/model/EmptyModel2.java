/*
 * Fieldless TitledMessage subclass whose JSON handling passes straight to the parent. Its parcel
 * carries no data at all.
 */
package app.model;

public final class EmptyModel2 extends TitledMessage implements android.os.Parcelable {
    /**
     * Builds a fresh empty object without reading the parcel, so a parcelled copy loses whatever
     * the parent parse filled in.
     */
    public static final android.os.Parcelable.Creator<EmptyModel2> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.EmptyModel2.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new EmptyModel2((byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new EmptyModel2[i];
        }
    };

    /**
     * Writes nothing; the creator likewise consumes nothing, so the two stay in step.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(android.os.Parcel parcel, int i) {
    }

    @Override // app.model.TitledMessage
    public final void parse(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.parse(jsonWrapper);
    }

    @Override // app.model.TitledMessage
    public final void generate(JsonWrapper jsonWrapper) throws org.json.JSONException {
        super.generate(jsonWrapper);
    }

    public EmptyModel2() {
    }

    /**
     * The byte parameter is ignored and exists only to give the creator its own constructor.
     */
    public EmptyModel2(byte b) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
