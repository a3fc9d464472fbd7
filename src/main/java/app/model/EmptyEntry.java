/*
 * Marker message with no fields of its own. JSON parsing and generation defer entirely to
 * TitledMessage, while the parcel form is empty.
 */
package app.model;

public final class EmptyEntry extends TitledMessage implements android.os.Parcelable {
    /**
     * Ignores the parcel and returns a blank instance, so inherited fields set by parse do not
     * survive a parcel round trip.
     */
    public static final android.os.Parcelable.Creator<EmptyEntry> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.EmptyEntry.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            return new EmptyEntry((byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new EmptyEntry[i];
        }
    };

    /**
     * Nothing is written, which matches the creator reading nothing.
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

    public EmptyEntry() {
    }

    /**
     * The byte argument is unused; it only gives the creator a separate constructor.
     */
    public EmptyEntry(byte b) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
