/*
 * Rebuilds a ParcelRecord from a framed parcel object, reading field 1 as an int code and field 2
 * as a ParcelPayload and skipping any other field id. Absent fields leave code at 0 and payload
 * null, and ensureAtEnd checks that reading stopped at the object's end.
 */
package app;

import app.model.*;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelRecordCreator implements Creator
{
	@Override
	public final Object[] newArray(int size)
	{
		return new ParcelRecord[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int code = 0;
		ParcelPayload payload = null;
		while (parcel.dataPosition() < end)
		{
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header))
			{
			default:
				SafeParcelReader.skipUnknownField(parcel, header);
				break;
			case 1:
				code = SafeParcelReader.readInt(parcel, header);
				break;
			case 2:
				payload = SafeParcelReader.createParcelable(parcel, header, ParcelPayload.CREATOR);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new ParcelRecord(code, payload);
	}
}
