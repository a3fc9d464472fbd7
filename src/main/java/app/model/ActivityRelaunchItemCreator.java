package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityRelaunchItemCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ActivityRelaunchItem[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop stops at end, so this object never reads past its own data.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Any field id missing from the parcel leaves that value at zero.
        int firstInt = 0;
        long firstLong = 0;
        long secondLong = 0;
        int thirdInt = 0;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstLong = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    secondLong = ParcelReader.readLong(parcel, header);
                    break;
                // Ids other than 1 to 5 go to setPadding, so they do not abort the read.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // This runs after the loop with the same end offset, once all fields are consumed.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor order is the three ints by field id, then the longs for ids 4 and 5.
        return new ActivityRelaunchItem(firstInt, secondInt, thirdInt, firstLong, secondLong);
    }
}
