package app.model;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeyAttestationPackageInfo implements android.os.Parcelable.Creator {
	@Override
	public final java.lang.Object createFromParcel(final android.os.Parcel parcel) {
		// This is the end offset of the object; fields are read until the position reaches it.
		final int oper = SafeParcelReader.validateObjectHeader(parcel);
		// Fields missing from the parcel keep 0 and null.
		int value = 0;
		FontRequest request = null;
		while (parcel.dataPosition() < oper) {
			final int oper1 = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(oper1)) {
				case 2:
					value = SafeParcelReader.readInt(parcel, oper1);
					break;
				case 3:
					request = SafeParcelReader.createParcelable(parcel, oper1, FontRequest.CREATOR);
					break;
				// Unknown field ids are skipped, so extra fields don't break reading.
				default:
					SafeParcelReader.skipUnknownField(parcel, oper1);
					break;
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, oper);
		return new KeyCharacteristics(value, request);
	}

	@Override
	public final java.lang.Object[] newArray(final int n) {
		return new KeyCharacteristics[n];
	}
}
