/*
 * writeToParcel stores the ordinal, so SCT_INSTANT_NTC is written as 0, and any new constant must
 * go after it for stored parcels to keep reading correctly.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// Parcelled by ordinal (PaymentRouteCreator).
public enum PaymentRoute implements Parcelable {
    SCT_INSTANT_NTC;

    public static final Parcelable.Creator<PaymentRoute> CREATOR = new PaymentRouteCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
