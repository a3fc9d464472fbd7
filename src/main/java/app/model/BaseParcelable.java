package app.model;

/**
 * A BaseJsonModel that has no parcel contents of its own to describe.
 */
public abstract class BaseParcelable extends BaseJsonModel {

    @Override
    public int describeContents() {
        return 0;
    }
}
