/*
 * Parcelable pair of a string list and a string, written in SafeParcel form by writeToParcel, with
 * a StringListPayloadCreator as its CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 are what a reader matches values by; the false flag writes nothing at
        // all for a null value instead of a null field.
        SafeParcelWriter.writeStringList(parcel, 1, values, false);
        SafeParcelWriter.writeString(parcel, 2, text, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
