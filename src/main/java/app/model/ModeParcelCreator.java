/*
 * Reads an ordinal int from a Parcel and maps it to the matching SourceRef constant.
 */
package app.model;

final class ModeParcelCreator implements android.os.Parcelable.Creator {
    @Override
    public final java.lang.Object createFromParcel(android.os.Parcel source) {
        int ordinal = source.readInt();

        // Any ordinal below 0, or at least values().length, yields null, so a bad value never
        // indexes past the array.
        return ordinal >= 0 && ordinal < SourceRef.values().length ? (SourceRef) SourceRef.values()[ordinal] : null;
    }

    @Override
    public final java.lang.Object[] newArray(int size) {
        return new SourceRef[size];
    }
}
