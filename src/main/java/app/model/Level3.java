package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Level3 implements Parcelable {
    HOOFDINKOMEN(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Level3(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Level3> CREATOR = new Level3$2();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
