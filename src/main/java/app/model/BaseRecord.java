package app.model;

/**
 * A BaseEntity that has no parcel contents of its own to describe.
 */
public abstract class BaseRecord extends BaseEntity {

    @Override
    public int describeContents() {
        return 0;
    }
}
