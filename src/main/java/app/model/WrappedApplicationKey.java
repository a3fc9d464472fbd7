package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class WrappedApplicationKey extends ParcelableBase {
    public static final Parcelable.Creator<WrappedApplicationKey> CREATOR = new WrappedApplicationKeyCreator();
    public final String firstString;
    public final String secondString;
    public final int number;
    public final boolean flag;

    public WrappedApplicationKey(String firstString, String secondString, int number, boolean flag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.number = number;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 2, firstString, false);
        ParcelWriter.writeString(parcel, 3, secondString, false);
        ParcelWriter.writeInt(parcel, 4, number);
        ParcelWriter.writeBoolean(parcel, 5, flag);
        ParcelWriter.finishObject(parcel, start);
    }
}
