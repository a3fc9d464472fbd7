package app.model;

import android.os.Parcel;

/**
 * A BaseJsonModel that has no parcel contents of its own to describe.
 */
public abstract class BaseParcelable extends BaseJsonModel {

    protected BaseParcelable() {
    }

    protected BaseParcelable(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
