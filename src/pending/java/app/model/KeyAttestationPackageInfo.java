/*
 * Rebuilds a DirectoryCertificateSource from a SafeParcel-formatted Parcel, reading an int from
 * field 2 and a FontRequest from field 3, and creates typed arrays of it as a Parcelable.Creator.
 */
package app.model;

public final class KeyAttestationPackageInfo implements android.os.Parcelable.Creator {
	@Override
	public final java.lang.Object createFromParcel(final android.os.Parcel parcel) {
		// validateObjectHeader returns the end offset of the object, which bounds the field loop.
		final int oper = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
		// Fields absent from the parcel stay at 0 and null.
		int value = 0;
		FontRequest request = null;
		while (parcel.dataPosition() < oper) {
			final int oper1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
			switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(oper1)) {
				case 2:
					value = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, oper1);
					break;
				case 3:
					request = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, oper1, FontRequest.CREATOR);
					break;
				default:
					// Unknown field ids are skipped by their encoded length, so parcels that carry
					// extra fields still parse.
					com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, oper1);
					break;
			}
		}
		// Throws if reading did not stop exactly at the object's end.
		com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, oper);
		return new DirectoryCertificateSource(value, request);
	}

	@Override
	public final java.lang.Object[] newArray(final int n) {
		return new DirectoryCertificateSource[n];
	}
}
