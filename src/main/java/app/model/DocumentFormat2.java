/*
 * Lists document formats, each with a string value, and parcels them by ordinal position rather
 * than by that string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum DocumentFormat2 implements Parcelable {

    JPEG("JPEG"),
    PDF("PDF"),
    NOT_SUPPORTED_BY_APP("NOT_SUPPORTED_BY_APP");

    private DocumentFormat2(String value) {
        this.value = value;
    }

    public final String value;

    /**
     * Parcelable implementation
     */

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // JPEG is written as 0, PDF as 1 and NOT_SUPPORTED_BY_APP as 2, so the constant order must
        // stay fixed.
        dest.writeInt(ordinal());
    }

    public static final Creator<DocumentFormat2> CREATOR = new Creator() {
        @Override
        public DocumentFormat2 createFromParcel(Parcel in) {
            int ordinal = in.readInt();
            // Any other int read back, such as 3 or -1, gives null rather than throwing.
            if (ordinal < 0 || ordinal >= values().length) {
                return null;
            }
            return values()[ordinal];
        }

        @Override
        public DocumentFormat2[] newArray(int size) {
            return new DocumentFormat2[size];
        }
    };
}
