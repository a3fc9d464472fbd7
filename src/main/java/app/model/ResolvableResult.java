/*
 * Parcelable result holding a version code, a status code, an optional PendingIntent resolution
 * and a message. writeToParcel writes them in SafeParcelable format as field ids 1 to 4. CREATOR
 * is the creator Android uses to read the result back.
 */
package app.model;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolvableResult extends ParcelableBase {
    public static final Parcelable.Creator<ResolvableResult> CREATOR = new ResolvableResultCreator();
    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ResolvableResult(int versionCode, int statusCode, PendingIntent resolution, String message) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader leaves a length slot that finishObjectHeader fills in, so every field
        // must be written between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        // The false argument means a null resolution or message is left out of the parcel, not
        // written as an explicit null.
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.writeString(parcel, 4, message, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
