/*
 * Platform enum that writes itself into a parcel by ordinal and reads back through
 * AlignmentCreator. Each constant has a separate int value, with Integer.MIN_VALUE for
 * NOT_SUPPORTED_BY_APP.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The platform a message or link is meant for.
 */
public enum Alignment implements Parcelable {
    ANDROID(1),
    IOS(2),
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    Alignment(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Alignment> CREATOR = new AlignmentCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written, not value: ANDROID writes 0 though its value is 1.
        dest.writeInt(ordinal());
    }
}
