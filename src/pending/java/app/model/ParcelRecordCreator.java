package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecordCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new ParcelRecord[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Returns the end position of this object's data, and fields are read until that position
        // is reached.
        final int end = ParcelReader.readObjectHeader(parcel);
        long longValue = 0L;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        while (parcel.dataPosition() < end) {
            final int header = ParcelReader.readHeader(parcel);
            // Fields absent from the parcel stay zero and unknown ids are skipped. A repeated id
            // keeps its last value.
            switch (ParcelReader.getFieldId(header)) {
                case 2: {
                    firstInt = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    secondInt = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    thirdInt = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    longValue = ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    fourthInt = ParcelReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor order follows the ids 2 to 6, so the long from id 5 comes before the int
        // from id 6.
        return new ParcelRecord(firstInt, secondInt, thirdInt, longValue, fourthInt);
    }
}
