/*
 * Rebuilds a StringListPayload from a parcel by walking its tagged fields up to the header's end
 * offset, then checking that reading stopped exactly there.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class StringListPayloadCreator implements Creator {
    @Override
    public final  Object[] newArray(int i) {
        // Allocates a typed array whose slots start as null.
        return new StringListPayload[i];
    }

    @Override
    public final  Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList<String> list = null;
        // Field 1 fills the list and field 2 the string. Unknown ids are skipped, and a field that
        // never appears stays null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    list = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringListPayload(list, str);
    }
}
