/*
 * Rebuilds a BoundsParcel from a safe-parcel encoded Parcel. It reads the object header to find
 * where the object ends, takes the Rect stored under field 2 and skips every other field, then
 * checks that reading stopped exactly at that end.
 */
package app.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BoundsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new BoundsParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Rect rect = null;

        // Only field 2 (the rect) is read; every other field is skipped
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 never appears, rect stays null. If it appears more than once, the last value
        // read wins.
        return new BoundsParcel(rect);
    }
}
