/*
 * Rebuilds a KeyAttestationApplicationId from the SafeParcel layout, reading an int from field id
 * 2 and a string from id 3.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeymasterArgument implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the end position of this object, which bounds the loop below.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Fields that are absent keep these defaults, 0 and null.
        int value = 0;
        String text = null;
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over, so a record with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new KeyAttestationApplicationId(value, text);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyAttestationApplicationId[i];
    }
}
