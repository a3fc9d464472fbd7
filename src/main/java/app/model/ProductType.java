package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A product line; value is the name the product lists carry in their productType column. */
public enum ProductType implements Parcelable {
    BETALEN,
    SPAREN;

    public static final Parcelable.Creator CREATOR = new ProductTypeParcelCreator();

    public final String value = name();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
