/*
 * Holds one subscription and converts twelve of its fields to and from a JSON object keyed by the
 * decimal strings "1" to "12", and to and from an Android Parcel. parse and generate share the
 * JsonCodec's json object and its date and parcelable helpers, while writeToParcel and the Parcel
 * constructor must keep the same field order. The sourceId, sourceType, targetId, targetType,
 * currency, title, description and category strings take part in neither form, so a new object
 * built from either form leaves them null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class Subscription extends BaseJsonModel implements Parcelable {

    public String label;
    public String note;
    public String status;

    public SubscriptionPeriod period;
    public BigDecimal amount;

    public String reference;
    public int count;

    private DetailInfo detail;
    private BigDecimal fee;

    public Calendar startDate;
    public Calendar endDate;
    public String code;
    public String sourceId, sourceType, targetId, targetType, currency, title, description, category;

    public Subscription() {
    }

    @Override
    public void parse(JsonCodec root) throws JSONException {
        super.parse(root);
        startDate = root.readDate(1);
        endDate = root.readDate(2);
        code = root.json.optString(Integer.toString(3), null);
        label = root.json.optString(Integer.toString(4), null);
        note = root.json.optString(Integer.toString(5), null);
        status = root.json.optString(Integer.toString(6), null);
        period = root.readParcelable(7, SubscriptionPeriod.class);
        String s = root.json.optString(Integer.toString(8), null);
        amount = s == null ? null : new BigDecimal(s);
        reference = root.json.optString(Integer.toString(9), null);
        // count falls back to 0 when key "10" is absent, and generate always writes it, so a
        // stored 0 and a missing key read the same.
        count = root.json.optInt(Integer.toString(10), 0);
        detail = root.readParcelable(11, DetailInfo.class);
        s = root.json.optString(Integer.toString(12), null);
        // A fee key that is present but non-numeric makes new BigDecimal throw
        // NumberFormatException out of parse.
        fee = s == null ? null : new BigDecimal(s);
    }

    @Override
    public void generate(JsonCodec root) throws JSONException {
        super.generate(root);
        root.writeDate(1, startDate);
        root.writeDate(2, endDate);
        if (code != null) root.json.put(Integer.toString(3), code);
        if (label != null) root.json.put(Integer.toString(4), label);
        if (note != null) root.json.put(Integer.toString(5), note);
        if (status != null) root.json.put(Integer.toString(6), status);
        root.writeParcelable(7, period);
        if (amount != null) root.json.put(Integer.toString(8), amount.toPlainString());
        if (reference != null) root.json.put(Integer.toString(9), reference);
        // count is written even when it is 0, unlike the string and decimal keys, which are
        // skipped when null.
        root.json.put(Integer.toString(10), count);
        root.writeParcelable(11, detail);
        if (fee != null) root.json.put(Integer.toString(12), fee.toPlainString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null dates go into the parcel as 0, the same long as the epoch instant; the constructor
        // passes each long to longToCalendar.
        dest.writeLong(startDate==null ? 0 : startDate.getTime().getTime());
        dest.writeLong(endDate==null ? 0 : endDate.getTime().getTime());
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(note);
        dest.writeString(status);
        dest.writeParcelable(period, 0);
        // The parcel form uses toString, which may give exponent text such as "1E+3", while
        // generate uses toPlainString.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(reference);
        dest.writeInt(count);
        dest.writeParcelable(detail, 0);
        dest.writeString(fee == null ? null : fee.toString());
    }

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {

        public final Subscription createFromParcel(Parcel parcel) {
            return new Subscription(parcel);
        }

        public final Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

    /**
     * Reads two longs, four strings, the period, the amount string, a string, an int, the detail
     * and the fee string, matching writeToParcel step for step; a mismatch would shift every later
     * read.
     */
    public Subscription(final Parcel parcel) {
        super();
        startDate = longToCalendar(parcel.readLong());
        endDate = longToCalendar(parcel.readLong());
        code = parcel.readString();
        label = parcel.readString();
        note = parcel.readString();
        status = parcel.readString();
        period = parcel.readParcelable(getClass().getClassLoader());
        amount = stringToBigDecimal(parcel.readString());
        reference = parcel.readString();
        count = parcel.readInt();
        detail = parcel.readParcelable(getClass().getClassLoader());
        fee = stringToBigDecimal(parcel.readString());
    }

}
