/*
 * Reads a StatusValue from a SafeParcel: it validates the object header, skips every field up to
 * the object's end, since StatusValue keeps none, checks that it stopped exactly there, and
 * returns a new instance.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

final class StatusValueCreator implements Parcelable.Creator<StatusValue> {
    @Override
    public StatusValue createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusValue();
    }

    @Override
    public StatusValue[] newArray(int size) {
        return new StatusValue[size];
    }
}
