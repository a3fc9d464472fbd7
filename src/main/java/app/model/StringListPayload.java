package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class StringListPayload extends ParcelableBase {
    public static final Parcelable.Creator<StringListPayload> CREATOR = new StringListPayloadCreator();
    public final List<String> values;
    public final String text;

    public StringListPayload(List<String> values, String text) {
        this.values = values;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeStringList(parcel, 1, values, false);
        ParcelWriter.writeString(parcel, 2, text, false);
        ParcelWriter.finishObject(parcel, start);
    }
}
