package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two constants, each carrying an int value, that can be written into parcels.
 */
public enum SourceRef implements Parcelable {
    DEFAULT(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    SourceRef(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<SourceRef> CREATOR = new ModeParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written rather than value, so DEFAULT goes out as 0 and
        // NOT_SUPPORTED_BY_APP as 1.
        dest.writeInt(ordinal());
    }
}
