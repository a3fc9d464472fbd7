package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagResult extends ParcelableBase {
    public static final Parcelable.Creator<FlagResult> CREATOR = new FlagResultCreator();
    public final int code;
    public final boolean flag;

    public FlagResult(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 2, code);
        ParcelWriter.writeBoolean(parcel, 3, flag);
        ParcelWriter.finishObject(parcel, start);
    }
}
