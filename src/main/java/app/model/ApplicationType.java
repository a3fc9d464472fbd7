/*
 * Lists the products an application can be for, each with an int code, and writes a product to a
 * parcel as its ordinal; reading it back is left to the ChartScale creator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product an application is for.
 */
public enum ApplicationType implements Parcelable {
    PAYMENT_ACCOUNT(1),
    SAVINGS_ACCOUNT(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    ApplicationType(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ApplicationType> CREATOR = new ChartScale();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
