/*
 * Static helpers that write and read the value shapes the binder proxies use in parcels. The
 * private constructor keeps the class from being instantiated.
 */
package app.model;

public class ParcelHelper {
    private static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    private ParcelHelper() {
    }

    public static void writeBoolean(android.os.Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }

    public static boolean readBoolean(android.os.Parcel parcel) {
        // Any nonzero int reads as true, so 1 and 2 both give true and only 0 gives false.
        return parcel.readInt() != 0;
    }

    /**
     * Writes 0 for null, else 1 and then the value itself.
     */
    public static void writeParcelable(android.os.Parcel parcel, android.os.Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeInterface(android.os.Parcel parcel, android.os.IInterface value) {
        // A null interface is written as a null binder; otherwise the interface's asBinder()
        // result is sent.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
