package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ExportResult extends ParcelableBase {
    public static final Parcelable.Creator<ExportResult> CREATOR = new ExportResultCreator();
    public final int value;
    public final List<WrappedApplicationKey> keys;

    public ExportResult(int value, List<WrappedApplicationKey> keys) {
        this.value = value;
        this.keys = keys;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 2, value);
        ParcelWriter.writeTypedList(parcel, 3, keys, false);
        ParcelWriter.finishObject(parcel, start);
    }
}
