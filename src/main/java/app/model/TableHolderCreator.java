/*
 * Parcelable.Creator that rebuilds TableHolder objects from SafeParcel data: it reads fields by id
 * until the object's end position, builds the holder, calls validate on it and returns it, while
 * newArray supplies typed arrays.
 */
package app.model;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TableHolderCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new TableHolder[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position of this object bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, zero or null, when passed to the
        // constructor.
        int versionCode = 0;
        int statusCode = 0;
        String[] strings = null;
        CursorWindow[] cursorWindows = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Ids map as 1 strings, 2 cursor windows, 3 status code, 4 bundle and 1000 version
            // code; any other id is skipped so extra fields don't break reading, and a repeated id
            // keeps the last value read.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 1000) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                versionCode = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            bundle = SafeParcelReader.createBundle(parcel, header);
                        }
                    } else {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    cursorWindows = SafeParcelReader.createTypedArray(parcel, header, CursorWindow.CREATOR);
                }
            } else {
                strings = SafeParcelReader.createStringArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        TableHolder holder = new TableHolder(versionCode, strings, cursorWindows, statusCode, bundle);
        holder.validate();
        return holder;
    }
}
