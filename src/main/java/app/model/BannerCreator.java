package app.model;

/** Implementation of Parcelable for items of enumeration type. */
final class BannerCreator implements android.os.Parcelable.Creator {


    /** Read an enumeration value from the parcel. */
    @Override
    public final Object createFromParcel(android.os.Parcel in) {

        int val = in.readInt();

        // Maps the int by its position in BannerType.values(). Reordering constants changes stored
        // meanings. Out-of-range values give null rather than an exception.
        return val >= 0 && val < BannerType.values().length ?
            BannerType.values()[val] : null;
    }


    /** Return an array of enumeration values. */
    @Override
    public final Object[] newArray(int size) {
        return new BannerType[size];
    }


}
