/*
 * STATIC and DYNAMIC have values 1 and 2 but are parcelled by ordinal, as 0 and 1, so the written
 * int differs from value. Reordering the constants changes what a written int decodes to.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a web page is loaded, as BaseWebFragment.LoadMode.
 */
public enum LoadMode implements Parcelable {
    STATIC(1),
    DYNAMIC(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    LoadMode(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<LoadMode> CREATOR = new LoadModeCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
