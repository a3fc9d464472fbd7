/*
 * Rebuilds an ActivityRelaunchItem from a Parcel in the SafeParcel layout, where each field
 * carries a header holding its id and size. The object header is validated first to learn where
 * the object ends. Field headers are then read and dispatched by id until that position, with ids
 * 1 to 3 read as ints and ids 4 and 5 read as longs.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityRelaunchItemCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ActivityRelaunchItem[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps 0.
        int firstInt = 0;
        long firstLong = 0;
        long secondLong = 0;
        int thirdInt = 0;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // An unknown id is skipped using the size in its header, so extra fields do
                    // not stop the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityRelaunchItem(firstInt, secondInt, thirdInt, firstLong, secondLong);
    }
}
