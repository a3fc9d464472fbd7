package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A message folder; its ordinal is the folder segment of message URIs. */
public enum FolderType implements Parcelable {
    INBOX,
    ARCHIVE;

    public static final Parcelable.Creator CREATOR = new FolderTypeParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
