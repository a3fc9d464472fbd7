/*
 * Rebuilds an EmptyParcel from a safe-parcel encoded Parcel by stepping past whatever fields the
 * object carries. This leaves the parcel positioned just after the object.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmptyParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new EmptyParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // The object has no fields, so every field found is skipped
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(parcel, header);
        }

        // Fails if skipping did not land exactly on the end position taken from the header. This
        // catches a field whose declared size overruns the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EmptyParcel();
    }
}
