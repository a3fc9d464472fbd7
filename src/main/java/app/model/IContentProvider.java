/*
 * Rebuilds a ContentUris from a safe-parcel stream for the Parcelable.Creator contract.
 * createFromParcel walks the fields from the current position to the end offset in the object
 * header. It switches on each field's id and passes the eight collected values to the ContentUris
 * constructor in id order, 1 to 8.
 */
package app.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
        // validateObjectHeader returns the absolute position where this object's data ends; the
        // loop stops there, so a later object in the same parcel is not consumed.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.readLong(in, header);
                    break;
                case 2:
                    write = SafeParcelReader.readLong(in, header);
                    break;
                case 3:
                    read = SafeParcelReader.readBoolean(in, header);
                    break;
                case 4:
                    title = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    value = SafeParcelReader.createString(in, header);
                    break;
                case 6:
                    label = SafeParcelReader.createString(in, header);
                    break;
                case 7:
                    tag = SafeParcelReader.createBundle(in, header);
                    break;
                case 8:
                    source = SafeParcelReader.createString(in, header);
                    break;
                // An id not read here is skipped by the size in its header, so a parcel with extra
                // fields still reads.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws when the position is not exactly at end, meaning the fields read disagree with
        // the header's size.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ContentUris(id, write, read, title, value, label, tag, source);
    }

    @Override
    public final ContentUris[] newArray(int size) {
        // All slots start null.
        return new ContentUris[size];
    }
}
