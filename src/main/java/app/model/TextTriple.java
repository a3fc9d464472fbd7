/*
 * Holds three strings and writes them as a SafeParcel object with a header, numbered fields and a
 * closing length. CREATOR builds instances back from a parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TextTriple extends ParcelableBase {
    public static final Parcelable.Creator<TextTriple> CREATOR = new TextTripleCreator();
    public final String first;
    public final String second;
    public final String third;

    public TextTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids run 4, 3, 2 for first, second and third. The reader must map each string by
        // its id. With false, a null string is left out of the parcel rather than written.
        SafeParcelWriter.writeString(parcel, 4, first, false);
        SafeParcelWriter.writeString(parcel, 3, second, false);
        SafeParcelWriter.writeString(parcel, 2, third, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
