/*
 * Rebuilds a KeymasterBooleanArgument from the SafeParcel layout, taking an int from field id 2
 * and a ParcelFileDescriptor from id 3, and serves as that class's CREATOR, matching the ids its
 * writeToParcel uses.
 */
package app.model;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeymasterBlob implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        ParcelFileDescriptor descriptor = null;
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // The descriptor is read through ParcelFileDescriptor's own CREATOR; when id 3
                    // is absent it stays null.
                    descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading stopped anywhere other than the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new KeymasterBooleanArgument(value, descriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeymasterBooleanArgument[i];
    }
}
