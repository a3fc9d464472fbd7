package app.model;

import android.os.Parcel;

// Referenced classes of package o:
//            Level3

final class Level3$2 implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Index into values(), so reordering constants changes decoded values; out-of-range
        // indices yield null.
        int i = parcel.readInt();
        if (i < 0 || i >= Level3.values().length) {
            return null;
        } else {
            return Level3.values()[i];
        }
    }

    @Override
    public final Object[] newArray(int i) {
        return new Level3[i];
    }
}
