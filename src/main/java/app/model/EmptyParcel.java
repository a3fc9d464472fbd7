/*
 * Writes a parcelable that has no fields of its own.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcel object without fields.
 */
public final class EmptyParcel extends ParcelableBase {
    public static final Parcelable.Creator<EmptyParcel> CREATOR = new EmptyParcelCreator();

    public EmptyParcel() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing a header and closing it at once gives a safe-parcel object with no fields
        // between the two.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
