/*
 * Builds a ParcelableNode from a safe-parcel object. It reads headers until the object's end and
 * switches on the field id: 2 is the id, 3 the name, 4 the hop count and 5 the nearby flag.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class ParcelableNodeCreator implements Parcelable.Creator<ParcelableNode> {
    @Override
    public ParcelableNode createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is absent from the parcel keeps its default here: null strings, zero hops,
        // or false.
        String id = null;
        String name = null;
        int hops = 0;
        boolean isNearby = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    hops = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    isNearby = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Any other field id is skipped, so a parcel with extra fields still reads;
                    // ensureAtEnd then checks that reading stopped at the object's end.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableNode(id, name, hops, isNearby);
    }

    @Override
    public ParcelableNode[] newArray(int size) {
        return new ParcelableNode[size];
    }
}
