/*
 * Parcelable record that adds a house-number suffix, a country and a resolution state to the
 * fields of NamedCountRecord. It writes them after the superclass's data and reads them back in
 * the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransferRequest extends NamedCountRecord {
    /**
     * The creator reaches the private parcel constructor through the package-visible overload with
     * the unused byte argument.
     */
    public static final Parcelable.Creator<TransferRequest> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new TransferRequest(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new TransferRequest[size];
        }
    };
    public String houseNumberSuffix;
    public String country;
    public ResolutionState resolutionState;

    /**
     * Leaves all three added fields null.
     */
    public TransferRequest() {
    }

    /**
     * Read order must mirror writeToParcel: superclass, houseNumberSuffix, country, then resolutionState.
     * Changing only one side corrupts every later field.
     */
    private TransferRequest(Parcel parcel) {
        super(parcel);
        this.houseNumberSuffix = parcel.readString();
        this.country = parcel.readString();
        // Uses ResolutionState's class loader so the nested parcelable can be instantiated. A null
        // written by writeParcelable reads back as null.
        this.resolutionState = (ResolutionState) parcel.readParcelable(ResolutionState.class.getClassLoader());
    }

    TransferRequest(Parcel parcel, byte b) {
        this(parcel);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.houseNumberSuffix);
        parcel.writeString(this.country);
        parcel.writeParcelable(this.resolutionState, flags);
    }
}
