package app.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

final class AppUtils {
    // Age of majority: who joins an applicant (co-holder, authorised person, representative) must have it.
    static final int ADULT_AGE = 18;

    private AppUtils() {
    }

    // The minimum age of an applicant: the product's own for the account holder.
    static int ageLimit(Context context, int minAge, AccountRole role) {
        return role == null || role == AccountRole.REKENINGHOUDER ? minAge : Math.max(minAge, ADULT_AGE);
    }

    // birthDate as dd-MM-yyyy; false when it can't be read.
    static boolean isOldEnough(int minAge, String birthDate) {
        TimeZone zone = TimeZone.getTimeZone("Europe/Amsterdam");
        SimpleDateFormat format = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), LocaleHelper.getLocale());
        format.setTimeZone(zone);
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birthDate);
        } catch (ParseException e) {
            return false;
        }
        Calendar limit = Calendar.getInstance(zone, LocaleHelper.getLocale());
        limit.add(Calendar.YEAR, -minAge);
        return !date.after(limit.getTime());
    }

    // A copy through a parcel, so that edits to it leave the original alone.
    static <T extends Parcelable> T copyParcelable(Parcelable.Creator<T> creator, T value) {
        if (value == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    // The time stored under key as milliseconds, or null.
    static Calendar getCalendar(Bundle bundle, String key) {
        if (bundle == null || !bundle.containsKey(key)) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bundle.getLong(key));
        return calendar;
    }

    static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
