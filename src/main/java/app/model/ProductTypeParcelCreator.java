/*
 * Decodes ProductType from an int ordinal read from a Parcel, returning null when the int falls
 * outside the constants' index range.
 */
package app.model;

final class ProductTypeParcelCreator implements android.os.Parcelable.Creator {
    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel in) {
        final int rawId;
        return (rawId = in.readInt()) >= 0 && rawId < ProductType.values().length ? ProductType.values()[rawId] : null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProductType[size];
    }
}
