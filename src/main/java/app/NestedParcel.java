package app;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ParcelableBase;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The object that an IntNestedParcel carries; it has no fields of its own.
 */
public final class NestedParcel extends ParcelableBase {
    public static final Parcelable.Creator<NestedParcel> CREATOR = new NestedParcelCreator();

    public NestedParcel() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
