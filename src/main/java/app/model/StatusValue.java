/*
 * Fieldless parcelable: writeToParcel emits just a SafeParcel object header with no fields, and
 * StatusValueCreator turns such a header back into a new instance.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The value part of a triggered event record.
 */
public final class StatusValue extends ParcelableBase {
    public static final Parcelable.Creator<StatusValue> CREATOR = new StatusValueCreator();

    public StatusValue() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
