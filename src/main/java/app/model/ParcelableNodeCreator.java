package app.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableNodeCreator implements Parcelable.Creator<ParcelableNode> {
    @Override
    public ParcelableNode createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String id = null;
        String name = null;
        int hops = 0;
        boolean isNearby = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    id = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    hops = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    isNearby = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableNode(id, name, hops, isNearby);
    }

    @Override
    public ParcelableNode[] newArray(int size) {
        return new ParcelableNode[size];
    }
}
