/*
 * Rebuilds OwnerRole constants from the int ordinal stored in a Parcel and supplies typed arrays
 * for the Parcelable framework.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable.Creator;

final class ActionTypeCreator implements Creator {
    // Restores the constant by its ordinal; out-of-range values yield null.
    public final Object createFromParcel(Parcel parcel) {
        int ordinal = parcel.readInt();
        boolean valid = false;
        boolean inRange;
        if (ordinal >= 0) {
            if (ordinal < OwnerRole.values().length) {
                inRange = true;
            } else {
                inRange = false;
            }

            if (inRange) {
                valid = true;
            }
        } else {
            valid = false;
        }

        // For an enum with three constants, ordinal 2 returns the third constant, while 3 or -1
        // returns null.
        return valid ? OwnerRole.values()[ordinal] : null;
    }

    public final Object[] newArray(int size) {
        // The array's runtime type is OwnerRole[] even though it is returned as Object[].
        return (Object[])(new OwnerRole[size]);
    }
}
