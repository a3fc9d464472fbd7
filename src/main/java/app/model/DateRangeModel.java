/*
 * Holds a date range with two flags, two decimal amounts, a recurring flag, a count and a period,
 * and converts it to and from JSON and Android Parcel forms. parse reads each field from the
 * codec's JSON object, and generate writes it back under the same keys. Both call the superclass
 * first. The Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * because a Parcel holds no field names. Decimals are carried as strings in both forms, and dates
 * as millisecond longs in the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class DateRangeModel
        extends BaseJsonModel
        implements Parcelable {

    // region Parcelable

    public static final Parcelable.Creator<DateRangeModel> CREATOR = new Parcelable.Creator<DateRangeModel>() {

        public DateRangeModel createFromParcel(Parcel p) {
            return new DateRangeModel(p);
        }

        public DateRangeModel[] newArray(int size) {
            return new DateRangeModel[size];
        }

    };

    /**
     * Each constant becomes a JSON key through Integer.toString, so JSON_AMOUNT is stored under
     * "5"; changing a value makes parse miss data written under the old key.
     */
    private static final int JSON_ENABLED = 1;

    private static final int JSON_ACTIVE = 2;

    private static final int JSON_START_DATE = 3;

    private static final int JSON_AMOUNT = 5;

    private static final int JSON_LIMIT = 6;

    private static final int JSON_END_DATE = 7;

    private static final int JSON_RECURRING = 8;

    private static final int JSON_COUNT = 10;

    private static final int JSON_PERIOD = 11;

    // endregion

    // region Fields

    private boolean enabled;

    private boolean active;

    private Calendar startDate;

    private BigDecimal amount;

    private BigDecimal limit;

    private Calendar endDate;

    private boolean recurring;

    private int count;

    private int period;

    // endregion

    // region Constructors

    public DateRangeModel() {
        super();
    }

    public DateRangeModel(Parcel p) {
        // BEGIN READ ...
        enabled = p.readInt() == 1;
        active = p.readInt() == 1;
        // A null date was written as 0, so what comes back for it depends on how longToCalendar
        // treats 0.
        startDate = longToCalendar(p.readLong());
        amount = stringToBigDecimal(p.readString());
        limit = stringToBigDecimal(p.readString());
        endDate = longToCalendar(p.readLong());
        recurring = p.readInt() == 1;
        count = p.readInt();
        period = p.readInt();
        // ... END READ
    }

    // endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void parse(JsonCodec codec)
            throws JSONException {
        super.parse(codec);

        // An absent key yields false rather than an exception.
        enabled = codec.json.optBoolean(Integer.toString(JSON_ENABLED), false);

        active = codec.json.optBoolean(Integer.toString(JSON_ACTIVE), false);

        startDate = codec.getCalendar(JSON_START_DATE);

        // The null fallback leaves amount null when the key is absent; a present string that is
        // not a valid decimal makes the BigDecimal constructor throw NumberFormatException.
        String amountString = codec.json.optString(Integer.toString(JSON_AMOUNT), null);
        amount = (amountString != null) ? new BigDecimal(amountString) : null;

        String limitString = codec.json.optString(Integer.toString(JSON_LIMIT), null);
        limit = (limitString != null) ? new BigDecimal(limitString) : null;

        endDate = codec.getCalendar(JSON_END_DATE);

        recurring = codec.json.optBoolean(Integer.toString(JSON_RECURRING), false);

        // Missing count and period default to 0.
        count = codec.json.optInt(Integer.toString(JSON_COUNT), 0);

        period = codec.json.optInt(Integer.toString(JSON_PERIOD), 0);

    }

    @Override
    public void generate(JsonCodec codec)
            throws JSONException {
        super.generate(codec);

        boolean enabledValue = enabled;
        codec.json.put(Integer.toString(JSON_ENABLED), enabledValue);

        boolean activeValue = active;
        codec.json.put(Integer.toString(JSON_ACTIVE), activeValue);

        codec.putCalendar(JSON_START_DATE, startDate);

        BigDecimal amountValue = amount;
        if (amountValue != null) {
            // toPlainString avoids exponent form, so an amount of 1E+3 is written as "1000"; a
            // null amount omits the key, and parse then reads it back as null.
            codec.json.put(Integer.toString(JSON_AMOUNT), amountValue.toPlainString());
        }

        BigDecimal limitValue = limit;
        if (limitValue != null) {
            codec.json.put(Integer.toString(JSON_LIMIT), limitValue.toPlainString());
        }

        codec.putCalendar(JSON_END_DATE, endDate);

        boolean recurringValue = recurring;
        codec.json.put(Integer.toString(JSON_RECURRING), recurringValue);

        int countValue = count;
        codec.json.put(Integer.toString(JSON_COUNT), countValue);

        int periodValue = period;
        codec.json.put(Integer.toString(JSON_PERIOD), periodValue);

    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // BEGIN WRITE ...
        p.writeInt(enabled ? 1 : 0);
        p.writeInt(active ? 1 : 0);
        // A null date is written as 0 so that the long slot is still filled and later fields stay
        // aligned.
        p.writeLong(startDate == null ? 0 : startDate.getTime().getTime());
        // Unlike generate, this uses toString, so a value such as 1E+3 keeps its exponent form in
        // the parcel.
        p.writeString(amount == null ? null : amount.toString());
        p.writeString(limit == null ? null : limit.toString());
        p.writeLong(endDate == null ? 0 : endDate.getTime().getTime());
        p.writeInt(recurring ? 1 : 0);
        // Count and period come last, matching the read order in the Parcel constructor.
        p.writeInt(count);
        p.writeInt(period);
        // ... END WRITE
    }

}
