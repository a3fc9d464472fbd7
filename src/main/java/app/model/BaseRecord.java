package app.model;

import android.os.Parcel;

/**
 * A BaseEntity that has no parcel contents of its own to describe.
 */
public abstract class BaseRecord extends BaseEntity {

    protected BaseRecord() {
    }

    protected BaseRecord(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
