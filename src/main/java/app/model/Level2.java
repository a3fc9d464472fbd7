package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// How strongly the server asks for an app update (Tag.level); parcelled as its ordinal.
public enum Level2 implements Parcelable {
    NONE,
    RECOMMENDED,
    MANDATORY;

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Level2> CREATOR = new Level2$3();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
