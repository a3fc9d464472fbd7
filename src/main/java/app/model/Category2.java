package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum Category2 implements Parcelable {
    FUTURE_AND_TODAY(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Category2(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Category2> CREATOR = new Category2$1();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
