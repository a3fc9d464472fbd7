/*
 * Each constant carries a number in value, but writeToParcel writes the ordinal instead, so
 * reordering the constants changes which one a written int stands for.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A feature that the server switches on or off.
 */
public enum ItemStatus implements Parcelable {
    BERICHTENCENTRUM(1),
    /**
     * Uses Integer.MIN_VALUE as its value.
     */
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    ItemStatus(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ItemStatus> CREATOR = new ItemStatusParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
