/*
 * Turns an int read from a Parcel into the Kind constant at that ordinal.
 */
package app.model;

final class KindParcelCreator implements android.os.Parcelable.Creator {
    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel source) {
        int ordinal = source.readInt();

        // Out-of-range ordinals give null instead of throwing. With three constants, for example,
        // 3 or -1 both return null.
        return ordinal >= 0 && ordinal < Kind.values().length ? (Kind) Kind.values()[ordinal] : null;
    }

    @Override
    public final java.lang.Object[] newArray(int size) {
        return new Kind[size];
    }
}
