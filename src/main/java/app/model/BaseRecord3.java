package app.model;

import org.json.JSONException;

/**
 * Adds no fields of its own, so its JSON keys and parcel layout are exactly those of
 * AttachmentList. The overrides only delegate and seal the class.
 */
public final class BaseRecord3 extends AttachmentList implements android.os.Parcelable {

    @Override
    public final void parse(JsonWrapper json) throws JSONException {
        super.parse(json);
    }


    @Override
    public final void generate(JsonWrapper json) throws JSONException {
        super.generate(json);
    }


    @Override
    public final void writeToParcel(android.os.Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }


    @Override
    public final int describeContents() {
        return 0;
    }


    /** No-argument constructor for creating a new instance and parsing data from Json. */
    public BaseRecord3() {
    }


    /** Constructor for creating an instance from data stored in a parcel. */
    public BaseRecord3(android.os.Parcel parcel) {
        // Reads only what AttachmentList wrote, in the same order, so nothing extra may be written
        // in writeToParcel without reading it here.
        super(parcel);
    }


    /** Creator, required by the Parcelable interface. */
    public static final android.os.Parcelable.Creator<BaseRecord3> CREATOR =
        new android.os.Parcelable.Creator<BaseRecord3>() {

            @Override
            public final BaseRecord3 createFromParcel(android.os.Parcel parcel) {
                return new BaseRecord3(parcel);
            }

            @Override
            public final BaseRecord3[] newArray(int size) {
                return new BaseRecord3[size];
            }
        };

}
