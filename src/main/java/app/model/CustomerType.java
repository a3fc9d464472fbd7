/*
 * Customer kind sent across Android parcels by ordinal. The numeric value field is kept on each
 * constant but plays no part in the parcel form.
 */
package app.model;

public enum CustomerType implements android.os.Parcelable {
    PARTICULIER(1),
    ZAKELIJK(2),
    NOT_SUPPORTED_BY_APP(java.lang.Integer.MIN_VALUE);

    /**
     * Reads the ordinal back: 0 gives PARTICULIER, 2 gives NOT_SUPPORTED_BY_APP.
     */
    public static final android.os.Parcelable.Creator<CustomerType> CREATOR = new android.os.Parcelable.Creator() { // from class: app.model.CustomerType.1
        @Override // android.os.Parcelable.Creator
        public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
            int readInt = parcel.readInt();
            // Any int outside 0 to 2, such as 3 or -1, yields null rather than an exception.
            if (readInt < 0 || readInt >= CustomerType.values().length) {
                return null;
            }
            return CustomerType.values()[readInt];
        }

        @Override // android.os.Parcelable.Creator
        public final java.lang.Object[] newArray(int i) {
            return new CustomerType[i];
        }
    };
    public final int value;

    CustomerType(int i) {
        this.value = i;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        // The ordinal is written, not value, so ZAKELIJK goes out as 1 even though its value is 2.
        parcel.writeInt(ordinal());
    }
}
