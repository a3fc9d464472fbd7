package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The kind of a product feature: a link, a text, an age limit or one of the allowed options. */
public enum FolderKind implements Parcelable {
    GROUP_URL,
    PRODUCT_URL,
    MIN_AGE,
    IS_JOINT_ACCOUNT_ALLOWED,
    IS_ENDORSER_ALLOWED,
    IS_DEBITCARD_ALLOWED,
    IS_PERSONALCARD_ALLOWED,
    IS_OVERDRAW_ALLOWED,
    IS_TRANSFER_ALLOWED,
    IS_CONTRA_ACCOUNT_REQUIRED,
    IS_COLLECTION_REQUIRED,
    IS_REQUISITION_ALLOWED,
    SHARE_ACCOUNT_INFO,
    PRODUCT_INFO,
    PRODUCT_INFO_EDIT,
    PRODUCT_INFO_EXTRA;

    /** The feature's code, which is the row id of its line in a features cursor. */
    public final int value = ordinal();

    public static final Parcelable.Creator<FolderKind> CREATOR = new Parcelable.Creator<FolderKind>() {
        @Override
        public FolderKind createFromParcel(Parcel in) {
            int ordinal = in.readInt();
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
        }

        @Override
        public FolderKind[] newArray(int size) {
            return new FolderKind[size];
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
