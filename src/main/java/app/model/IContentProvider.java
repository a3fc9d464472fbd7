package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads ContentUris back field by field id; fields not in the parcel keep their defaults. */
final class IContentProvider implements Parcelable.Creator<ContentUris> {
    @Override
    public final ContentUris createFromParcel(Parcel in) {
        long id = 0;
        long write = 0;
        boolean read = false;
        String title = null;
        String value = null;
        String label = null;
        Bundle tag = null;
        String source = null;
        int end = ParcelReader.readObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    id = ParcelReader.readLong(in, header);
                    break;
                case 2:
                    write = ParcelReader.readLong(in, header);
                    break;
                case 3:
                    read = ParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    title = ParcelReader.createString(in, header);
                    break;
                case 5:
                    value = ParcelReader.createString(in, header);
                    break;
                case 6:
                    label = ParcelReader.createString(in, header);
                    break;
                case 7:
                    tag = ParcelReader.createBundle(in, header);
                    break;
                case 8:
                    source = ParcelReader.createString(in, header);
                    break;
                default:
                    ParcelReader.skipField(in, header);
            }
        }
        ParcelReader.ensureAtEnd(in, end);
        return new ContentUris(id, write, read, title, value, label, tag, source);
    }

    @Override
    public final ContentUris[] newArray(int size) {
        return new ContentUris[size];
    }
}
