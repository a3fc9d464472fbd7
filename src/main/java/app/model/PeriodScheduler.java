/*
 * Static helpers do calendar arithmetic over subscription periods: shiftByPeriod moves a date in
 * place, while the others work on a clone and add, count or offset periods, returning null or -1
 * on bad input. An instance built with the two-argument constructor registers itself with the
 * EventSource and forwards accepted events to the session callback as message 3.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import java.util.Calendar;
import java.util.Iterator;

public final class PeriodScheduler implements EventSource.Listener {

    private SessionCallback.Listener callback;
    private EventSource formatter;
    private PeriodScheduler self;

    public PeriodScheduler() {
    }

    /**
     * Uses Calendar fields 1 (YEAR), 2 (MONTH) and 5 (DAY_OF_MONTH): half-yearly and quarterly
     * become 6 or 3 months, four-weekly and weekly 28 or 7 days. Any other period, such as
     * UNKNOWN_PERIOD, returns false and leaves the date untouched.
     */
    private static boolean shiftByPeriod(Calendar date, SubscriptionPeriod period, int units) {
        boolean successful = true;

        switch(period) {
            case YEARLY:
                date.add(1, 1 * units);
                break;
            case HALF_YEARLY:
                date.add(2, 6 * units);
                break;
            case QUARTERLY:
                date.add(2, 3 * units);
                break;
            case MONTHLY:
                date.add(2, units);
                break;
            case FOUR_WEEKLY:
                date.add(5, units * 28);
                break;
            case WEEKLY:
                date.add(5, units * 7);
                break;
            default:
                successful = false;
        }

        return successful;
    }

    /**
     * Moves a copy forward counter - 1 periods, then one day: monthly, counter 3, 10 January gives
     * 11 March. Counter 1 or a negative counter only adds the day; null for missing input, counter
     * 0 or above 999, or UNKNOWN_PERIOD.
     */
    public static Calendar rewindPeriods(Calendar actionDate, SubscriptionPeriod period, int counter) {
        if (actionDate != null && period != null && counter != 0 && counter <= 999
                && !period.equals(SubscriptionPeriod.UNKNOWN_PERIOD)) {
            Calendar cal = (Calendar)actionDate.clone();
            if (counter > 1) {
                shiftByPeriod(cal, period, counter - 1);
            }
            cal.add(5, 1);
            return cal;
        }
        return null;
    }

    /**
     * Counter 0 or below returns an unchanged copy; null when either argument is missing or the
     * period is UNKNOWN_PERIOD.
     */
    public static Calendar addPeriods(Calendar initialDate, SubscriptionPeriod period, int counter) {
        if (initialDate != null && period != null ? !period.equals(SubscriptionPeriod.UNKNOWN_PERIOD) : false) {
            Calendar cal = (Calendar)initialDate.clone();
            if (counter > 0) {
                shiftByPeriod(cal, period, counter);
            }

            return cal;

        } else {
            return null;
        }
    }

    /**
     * Steps until the copy no longer compares as -1 against end, so a partial last period counts:
     * monthly from 1 January to 15 March gives 3. A period that cannot shift returns -1 instead of
     * looping forever.
     */
    public static int countBetween(Calendar start, Calendar end, SubscriptionPeriod period) {
        if (start != null && end != null && (period != null ? DateUtils.compare(start, end, false) == -1 : false)) {
            Calendar cal = (Calendar)start.clone();

            int counter = 0;
            for(; DateUtils.compare(cal, end, false) == -1; ++counter) {
                if (!shiftByPeriod(cal, period, 1)) {
                    return -1;
                }
            }

            return counter;

        } else {
            return -1;
        }
    }

    /**
     * Stops only once the copy compares as 1 against endDate, so a step landing on endDate adds
     * one more: weekly from the 1st to the 15th gives 3. A start already after endDate gives 0; an
     * unsupported period ends the loop with the current count.
     */
    public static int countPeriods(Calendar startDate, Calendar endDate, SubscriptionPeriod period) {
        if (startDate != null && endDate != null && period != null) {
            int counter = 0;
            Calendar cal = (Calendar)startDate.clone();
            boolean successful = DateUtils.compare(cal, endDate, false) == 1;
            while (!successful && shiftByPeriod(cal, period, 1)) {
                ++counter;
                successful = DateUtils.compare(cal, endDate, false) == 1;
            }

            return counter;
        } else {
            return -1;
        }
    }

    /**
     * Indexes the string array by ordinal, so the enum order must match the array; null when the
     * array is shorter.
     */
    public static String getLabel(Context context, SubscriptionPeriod period) {
        String[] resourceArray = context.getResources().getStringArray(2130903057);
        String result = null;
        int ordinal = period.ordinal();
        if (ordinal < resourceArray.length) {
            result = resourceArray[period.ordinal()];
        }
        return result;
    }

    @Override
    public final void logEvent(String eventName, String attribute, Bundle parameters, long timestamp) {
        // Skips null names, "crash" and attributes EventOrigins rejects; the attribute, not
        // eventName, is stored under "name".
        if (eventName != null && !eventName.equals("crash") && EventOrigins.isAllowed(attribute)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", attribute);
            bundle.putLong("timestampInMillis", timestamp);
            bundle.putBundle("params", parameters);

            callback.onMessage(3, bundle);
        }
    }

    public PeriodScheduler(EventSource formatter, SessionCallback.Listener console) {
        this.callback = console;
        this.formatter = formatter;
        this.self = this;
        // receive events from the formatter's listener registry
        formatter.eventListeners.register(this);
    }

    // The methods below are not implemented and throw when called.

    public void accept(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public void put(Object first, Object second) {
        throw new AbstractMethodError();
    }

    public Object getValueOrNull() {
        throw new AbstractMethodError();
    }

    public int describeContents() {
        throw new AbstractMethodError();
    }

    public String getAlgorithm() {
        throw new AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new AbstractMethodError();
    }

    public String getFormat() {
        throw new AbstractMethodError();
    }

    public Iterator iterator() {
        throw new AbstractMethodError();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        throw new AbstractMethodError();
    }
}
