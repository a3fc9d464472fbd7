/*
 * Lists authentication operations, each with an int value, and sends them through an Android
 * Parcel by ordinal rather than by that value. The creator maps the ordinal back to a constant, so
 * the value field, including NOT_SUPPORTED_BY_APP's Integer.MIN_VALUE, is never written to a
 * parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum AuthOperation implements Parcelable {
    REGISTRATION(1),
    AUTHENTICATION(2),
    DEREGISTRATION(3),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Because the ordinal is stored, reordering the constants changes which constant a parcel
        // decodes to.
        parcel.writeInt(ordinal());
    }

    private AuthOperation(int i) {
        this.value = i;
    }

    public static final Parcelable.Creator<AuthOperation> CREATOR = new Parcelable.Creator<AuthOperation>() {
        @Override // android.os.Parcelable.Creator
        public AuthOperation createFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            // There are four constants, so -1 or 4 gives null instead of throwing.
            if (readInt < 0 || readInt >= AuthOperation.values().length) {
                return null;
            }
            return AuthOperation.values()[readInt];
        }

        @Override // android.os.Parcelable.Creator
        public AuthOperation[] newArray(int i) {
            return new AuthOperation[i];
        }
    };
}
