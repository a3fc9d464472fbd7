/*
 * TitledMessage subclass with no state of its own. JSON is handled only by the parent class, and
 * the parcel form is empty.
 */
package app.model;

public final class EmptyRecord2 extends TitledMessage implements android.os.Parcelable {
    /**
     * Returns a new blank instance and reads nothing, so values set by parse are not carried
     * through a parcel.
     */
    public static final android.os.Parcelable.Creator<EmptyRecord2> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.EmptyRecord2.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new EmptyRecord2((byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new EmptyRecord2[i];
        }
    };

    /**
     * Intentionally empty, matching a creator that reads zero bytes.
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

    public EmptyRecord2() {
    }

    /**
     * The byte value is never used; the overload only lets the creator call a distinct
     * constructor.
     */
    public EmptyRecord2(byte b) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
