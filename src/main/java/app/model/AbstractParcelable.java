package app.model;

import android.os.Parcelable;

/**
 * A parcelable whose fields are written by id (SafeParcelWriter) and that holds no file descriptors.
 */
public abstract class AbstractParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
