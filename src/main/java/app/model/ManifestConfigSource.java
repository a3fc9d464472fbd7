/*
 * Reads a KeyStoreConfigSource back from a safe-parcel, where the only stored field is an int type
 * under id 2.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads KeyStoreConfigSource back field by field id; fields not in the parcel keep their defaults. */
final class ManifestConfigSource implements Parcelable.Creator<KeyStoreConfigSource> {
    @Override
    public final KeyStoreConfigSource createFromParcel(Parcel in) {
        int type = 0;
        // The returned end position bounds the loop, so reading never runs into data that follows
        // this object.
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    // Any id other than 2 is skipped by its stored length.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws when the read position is not exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new KeyStoreConfigSource(type);
    }

    @Override
    public final KeyStoreConfigSource[] newArray(int size) {
        return new KeyStoreConfigSource[size];
    }
}
