package app.model;

/** Implementation of Parcelable for items of enumeration type. */
final class Layout2Creator implements android.os.Parcelable.Creator {


    /** Read an enumeration value from the parcel. */
    @Override
    public final Object createFromParcel(android.os.Parcel in) {

        int val = in.readInt();

        // Maps the int by its position in Layout2.values(). Reordering constants changes stored
        // meanings. Out-of-range values give null rather than an exception.
        return val >= 0 && val < Layout2.values().length ?
            Layout2.values()[val] : null;
    }


    /** Return an array of enumeration values. */
    @Override
    public final Object[] newArray(int size) {
        return new Layout2[size];
    }




}
