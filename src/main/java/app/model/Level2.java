package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// How strongly the server asks for an app update (Tag.level); parcelled as its ordinal.
public enum Level2 implements Parcelable {
    NONE,
    RECOMMENDED,
    MANDATORY;

    /**
     * Parcel creator for the Level2 enum. The value is stored as its ordinal in one int, so reordering
     * the constants changes what is decoded.
     */
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Level2> CREATOR = new Parcelable.Creator() {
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
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
