/*
 * Pairs an integer code with a payload and writes them in the safe-parcel format. The object
 * header is written first, then field 2 for the code and field 3 for the payload. Finishing the
 * header records the total length. PayloadHolderCreator reads the object back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PayloadHolder extends ParcelableBase {
    public static final Parcelable.Creator<PayloadHolder> CREATOR = new PayloadHolderCreator();
    public final int code;
    public final Payload payload;

    public PayloadHolder(int code, Payload payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        // With writeNull false, a null payload writes no field 3 at all, so the reader leaves that
        // field at its default.
        SafeParcelWriter.writeParcelable(parcel, 3, payload, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
