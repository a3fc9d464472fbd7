package app;

import app.model.*;

import android.os.Parcel;
import android.os.Parcelable.Creator;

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
		// Fields are read until the recorded end. Unknown field numbers are skipped, and absent
		// fields leave code at 0 and payload null.
		int end = ParcelReader.readSize(parcel);
		int code = 0;
		ParcelPayload payload = null;
		while (parcel.dataPosition() < end)
		{
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldNumber(header))
			{
			default:
				ParcelReader.skipField(parcel, header);
				break;
			case 1:
				code = ParcelReader.readInt(parcel, header);
				break;
			case 2:
				payload = ParcelReader.readParcelable(parcel, header, ParcelPayload.CREATOR);
			}
		}
		ParcelReader.finishSize(parcel, end);
		return new ParcelRecord(code, payload);
	}
}
