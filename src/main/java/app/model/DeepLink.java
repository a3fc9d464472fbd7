/*
 * Wraps a single Uri as a Parcelable; writeToParcel and CREATOR are a matched pair that write and
 * read the Uri as one nested parcelable.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link the app was started with, handed on to the next screen as an extra.
 */
public final class DeepLink implements Parcelable {

    public final Uri uri;

    public DeepLink(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the Uri's class name, so the reader must use readParcelable with
        // a loader that can find Uri.
        dest.writeParcelable(uri, flags);
    }

    public static final Parcelable.Creator<DeepLink> CREATOR = new Parcelable.Creator<DeepLink>() {
        @Override
        public DeepLink createFromParcel(Parcel source) {
            // Uri's own class loader resolves the stored class; a null uri written out comes back
            // as null.
            return new DeepLink((Uri) source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public DeepLink[] newArray(int size) {
            return new DeepLink[size];
        }
    };
}
