/*
 * Three-valued flag plus a catch-all constant, sent across parcels by ordinal. The value field is
 * not used in the parcel form.
 */
package app.model;

public enum TriState implements android.os.Parcelable {
    UNDEFINED(0),
    FALSE(1),
    TRUE(2),
    NOT_SUPPORTED_BY_APP(java.lang.Integer.MIN_VALUE);

    /**
     * The ordinal read back picks the constant: 0 is UNDEFINED, 3 is NOT_SUPPORTED_BY_APP.
     */
    public static final android.os.Parcelable.Creator<TriState> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.TriState.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            int readInt = parcel.readInt();
            // Out-of-range ints such as 4 or -1 give null.
            if (readInt < 0 || readInt >= TriState.values().length) {
                return null;
            }
            return TriState.values()[readInt];
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new TriState[i];
        }
    };
    /**
     * For the first three constants value equals the ordinal; NOT_SUPPORTED_BY_APP has MIN_VALUE
     * but ordinal 3.
     */
    public final int value;

    TriState(int i) {
        this.value = i;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }
}
