package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * Helpers for values kept in parcels.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    /** Milliseconds as written for a date; 0 stands for no date. */
    public static Calendar toCalendar(long millis) {
        if (millis == 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** A copy of the value made by writing it to a parcel and reading it back. */
    public static <T extends Parcelable> T copy(Parcelable.Creator<T> creator, T value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
