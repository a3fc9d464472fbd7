package app.model;

import android.os.Parcelable;

/**
 * Base of the parcelables written field by field with SafeParcelWriter; they describe no special
 * contents.
 */
public abstract class BackupProgress implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
