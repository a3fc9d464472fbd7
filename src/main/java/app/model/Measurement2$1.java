package app.model;

import android.os.Parcel;

// Referenced classes of package o:
//            Measurement2

final class Measurement2$1 implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Decoded as an index into values(): reordering constants changes meaning, and
        // out-of-range indices return null.
        int i = parcel.readInt();
        if (i < 0 || i >= Measurement2.values().length) {
            return null;
        } else {
            return Measurement2.values()[i];
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new Measurement2[i];
    }
}
