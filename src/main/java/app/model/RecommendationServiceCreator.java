/*
 * Rebuilds a RecommendationService from a SafeParcel-encoded Parcel by reading field-tagged
 * entries until the object's end offset, then passing the collected values to the constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class RecommendationServiceCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gets the offset where this object's payload ends, and the loop reads fields up to that
        // offset.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order; ids other than 2 and 3 are skipped, so extra fields
            // written by the sender don't break decoding.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    arrayList = SafeParcelReader.createTypedList(parcel, header, WrappedApplicationKey.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading overshot the declared end, which catches a malformed field length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A field that never appeared stays null.
        return new RecommendationService(str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RecommendationService[i];
    }
}
