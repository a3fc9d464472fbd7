/*
 * Lists an attachment state with an int code and writes it to a parcel as its ordinal.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum AttachmentRecord3 implements Parcelable {
    /**
     * NOT_SUPPORTED_BY_APP carries Integer.MIN_VALUE as its code; the parcel never carries codes,
     * only ordinals.
     */
    OPEN(1),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    AttachmentRecord3(int value) {
        this.value = value;
    }

    public static final Parcelable.Creator<AttachmentRecord3> CREATOR = new Parcelable.Creator<AttachmentRecord3>() {
        @Override
        public AttachmentRecord3 createFromParcel(Parcel in) {
            int ordinal = in.readInt();
            // Ordinals outside the constant range come back as null rather than throwing; with
            // these two constants, 2 or -1 gives null.
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
        }

        @Override
        public AttachmentRecord3[] newArray(int size) {
            return new AttachmentRecord3[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
