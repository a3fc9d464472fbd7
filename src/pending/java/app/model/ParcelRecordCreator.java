/*
 * Rebuilds ParcelRecord objects from a Parcel in the SafeParcel layout: it validates the object
 * header, reads tagged fields until the recorded end offset, then builds the record from what it
 * read.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelRecordCreator implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new ParcelRecord[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these zero defaults.
        long longValue = 0L;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Field ids 2, 3, 4 and 6 are read as ints and 5 as a long; any other id is skipped,
            // so parcels with extra fields still parse.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    longValue = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    fourthInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Throws if reading did not stop exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The long from field 5 is the fourth argument and the int from field 6 the fifth, so
        // argument order differs from field id order.
        return new ParcelRecord(firstInt, secondInt, thirdInt, longValue, fourthInt);
    }
}
