/*
 * Carries a Rect across a Parcel as a safe-parcel object whose single field, id 2, holds the rect.
 */
package app.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BoundsParcel extends ParcelableBase {
    public static final Parcelable.Creator<BoundsParcel> CREATOR = new BoundsParcelCreator();
    public final Rect rect;

    public BoundsParcel(Rect rect) {
        this.rect = rect;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The object's length is known only after its field is written, so begin reserves the
        // header and finish fills it in from start.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, rect, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
