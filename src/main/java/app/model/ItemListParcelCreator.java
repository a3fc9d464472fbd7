/*
 * Rebuilds an ItemListParcel from a safe-parcel stream. It first reads the object header to learn
 * where the object ends. It then walks field headers up to that end, keeping field 2 as the
 * importance int and field 3 as a typed list of ParcelItem.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

final class ItemListParcelCreator implements Parcelable.Creator<ItemListParcel> {
    @Override
    public ItemListParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand when a field is absent: importance 0 and a null list.
        int importance = 0;
        ArrayList<ParcelItem> items = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    importance = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    items = SafeParcelReader.createTypedList(parcel, header, ParcelItem.CREATOR);
                    break;
                default:
                    // Unknown field ids are passed over by their encoded size instead of failing
                    // the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // SafeParcelReader throws here when the read did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ItemListParcel(importance, items);
    }

    @Override
    public ItemListParcel[] newArray(int size) {
        return new ItemListParcel[size];
    }
}
