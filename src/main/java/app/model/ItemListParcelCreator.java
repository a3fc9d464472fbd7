package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ItemListParcelCreator implements Parcelable.Creator<ItemListParcel> {
    @Override
    public ItemListParcel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int importance = 0;
        ArrayList<ParcelItem> items = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    importance = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    items = ParcelReader.createTypedList(parcel, header, ParcelItem.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ItemListParcel(importance, items);
    }

    @Override
    public ItemListParcel[] newArray(int size) {
        return new ItemListParcel[size];
    }
}
