package app.model;

/** Implementation of Parcelable for items of enumeration type. */
final class PriorityCreator implements android.os.Parcelable.Creator {


    /** Read an enumeration value from the parcel. */
    @Override
    public final Object createFromParcel(android.os.Parcel in) {

        int val = in.readInt();

        // Maps the int back by its position in Priority.values(). Reordering the constants changes
        // what a stored int means. Out-of-range values give null instead of throwing.
        return val >= 0 && val < Priority.values().length ?
            Priority.values()[val] : null;
    }


    /** Return an array of enumeration values. */
    @Override
    public final Object[] newArray(int size) {
        return new Priority[size];
    }


}
