package app.model;

/**
 * Parcel creator for the Level2 enum. The value is stored as its ordinal in one int, so reordering
 * the constants changes what is decoded.
 */
final class Level2$3 implements android.os.Parcelable.Creator {
    Level2$3() {
    }

    // Restores the constant by its ordinal; an out-of-range value gives null.
    @Override // android.os.Parcelable.Creator
    public final Level2 createFromParcel(android.os.Parcel parcel) {
        int readInt = parcel.readInt();
        if (readInt < 0 || readInt >= Level2.values().length) {
            return null;
        }
        return Level2.values()[readInt];
    }

    @Override // android.os.Parcelable.Creator
    public final Level2[] newArray(int size) {
        return new Level2[size];
    }
}
