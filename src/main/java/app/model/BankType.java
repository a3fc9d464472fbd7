/*
 * Names the banks as enum constants, each holding a power-of-two value, with Integer.MIN_VALUE as
 * the value of the unsupported case, and sends them between processes as Parcelable by writing
 * each constant's ordinal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public enum BankType implements Parcelable {
	SNS_BANK(1),
	ASN_BANK(2),
	REGIO_BANK(4),
	BLG_BANK(8),
	NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);
	
	public final int value;
	
	BankType(int value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The ordinal is sent rather than value, so reordering the constants changes what parcels
		// decode to.
		dest.writeInt(ordinal());
	}

	public static final Parcelable.Creator<BankType> CREATOR
			= new Parcelable.Creator<BankType>() {
    	public BankType createFromParcel(Parcel in) {
			int ordinal = in.readInt();
			// An ordinal outside the constant range returns null instead of throwing.
			if (ordinal < 0 || ordinal >= values().length) {
				return null;
			}
			return values()[ordinal];
		}

		public BankType[] newArray(int size) {
			return new BankType[size];
		}
	};
}
