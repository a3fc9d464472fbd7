/*
 * Lists document kinds and passes them between Android components as a Parcelable. Each constant
 * is written as its ordinal in one int and read back by index.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum DocumentType2 implements Parcelable {
    NONE(0),
    UNIDENTIFIED(1),
    IDCARD_FRONT(2),
    IDCARD_BACK(3),
    IDCARD_BACK_PHOTO(4),
    PASSPORT(5),
    PASSPORT_PHOTO(6),
    DRIVERS_LICENSE_FRONT(7),
    DRIVERS_LICENSE_BACK(8);
    
    public static final Parcelable.Creator<DocumentType2> CREATOR = new Parcelable.Creator<DocumentType2>() {
        @Override // android.os.Parcelable.Creator
        public final DocumentType2[] newArray(int size) {
            return new DocumentType2[size];
        }

        @Override // android.os.Parcelable.Creator
        public final DocumentType2 createFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            // An int outside 0 to 8 yields null instead of throwing; for example 9 gives null and
            // 5 gives PASSPORT.
            if (readInt >= 0 && readInt < DocumentType2.values().length) {
                return DocumentType2.values()[readInt];
            }
            return null;
        }
    };
    /**
     * Each constant's value equals its ordinal, but parcelling uses the ordinal, so reordering the
     * constants changes what earlier parcels decode to.
     */
    private int value;


    DocumentType2(int value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(ordinal());
    }
}
