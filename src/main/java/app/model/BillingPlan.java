/*
 * Holds one recurring payment plan and converts it both to and from a JSON object keyed by the
 * decimal strings "1" to "15", and to and from an Android Parcel. parse and generate share a
 * JsonCodec. They use its public json object directly for plain values, and its readDate,
 * writeDate, readParcelable and writeParcelable helpers for dates and for the nested period and
 * detail. writeToParcel and the Parcel constructor must visit all fifteen fields in exactly the
 * same order with matching types, because a Parcel carries no field names. Several getters return
 * fields under other names; for example, getValidFrom returns latestExecutionDate.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class BillingPlan extends BaseJsonModel implements Parcelable {

    /**
     * Private fields with no accessor here: detail comes from JSON key "14" and discount from key
     * "15", and both travel through the Parcel pair as well.
     */
    private DetailInfo detail;
    private BigDecimal discount;

    public int id;
    public int debitAccountRef;
    public Calendar startDate;
    public Calendar endDate;
    public String name;
    public String creditAccountNumber;
    public String description;
    public String currency;
    public SubscriptionPeriod period;
    public BigDecimal amount;
    public String creditorCity;
    public Calendar latestExecutionDate;
    public Calendar nextScheduledDate;

    public BillingPlan() {
    }

    public final int getPlanId() {
        return this.id;
    }

    public final void setPlanId(final int id) {
        this.id = id;
    }

    public final Calendar getEndDate() {
        return this.endDate;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getCreditAccountNumber() {
        return this.creditAccountNumber;
    }

    public final void setCreditAccountNumber(final String creditAccountNumber) {
        this.creditAccountNumber = creditAccountNumber;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final SubscriptionPeriod getPeriod() {
        return this.period;
    }

    /**
     * Returns amount, the value stored under JSON key "10", rather than any computed price.
     */
    public final BigDecimal getPrice() {
        return this.amount;
    }

    /**
     * Both validity getters read execution dates: valid-from is latestExecutionDate (key "12") and
     * valid-until is nextScheduledDate (key "13"), not startDate or endDate.
     */
    public final Calendar getValidFrom() {
        return this.latestExecutionDate;
    }

    public final Calendar getValidUntil() {
        return this.nextScheduledDate;
    }

    @Override
    public void parse(JsonCodec root) throws JSONException {
        super.parse(root);
        // id and debitAccountRef default to 0 when absent. Other missing keys leave fields null.
        id = root.json.optInt(Integer.toString(1), 0);
        debitAccountRef = root.json.optInt(Integer.toString(2), 0);
        startDate = root.readDate(3);
        endDate = root.readDate(4);
        name =  root.json.optString(Integer.toString(5), null);
        creditAccountNumber =  root.json.optString(Integer.toString(6), null);
        description =  root.json.optString(Integer.toString(7), null);
        currency =  root.json.optString(Integer.toString(8), null);
        period = root.readParcelable(9, SubscriptionPeriod.class);
        String s = root.json.optString(Integer.toString(10), null);
        // The amount is kept as exact decimal text. A key that is present but non-numeric makes
        // new BigDecimal throw NumberFormatException, which parse does not catch.
        amount = s == null ? null : new BigDecimal(s);
        creditorCity =  root.json.optString(Integer.toString(11), null);
        latestExecutionDate = root.readDate(12);
        nextScheduledDate = root.readDate(13);
        detail = root.readParcelable(14, DetailInfo.class);
        s = root.json.optString(Integer.toString(15), null);
        discount = s == null ? null : new BigDecimal(s);
    }

    @Override
    public void generate(JsonCodec root) throws JSONException {
        super.generate(root);
        // id and debitAccountRef are always written, so a 0 value cannot be told apart from an absent
        // key on parse.
        root.json.put(Integer.toString(1), id);
        root.json.put(Integer.toString(2), debitAccountRef);
        root.writeDate(3, startDate);
        root.writeDate(4, endDate);
        if (name != null) root.json.put(Integer.toString(5), name);
        if (creditAccountNumber != null) root.json.put(Integer.toString(6), creditAccountNumber);
        if (description != null) root.json.put(Integer.toString(7), description);
        if (currency != null) root.json.put(Integer.toString(8), currency);
        root.writeParcelable(9, period);
        // toPlainString avoids exponent form, so an amount of 1E+3 is written as "1000" and parse
        // reads it back with the same numeric value.
        if (amount != null) root.json.put(Integer.toString(10), amount.toPlainString());
        if (creditorCity != null) root.json.put(Integer.toString(11), creditorCity);
        root.writeDate(12, latestExecutionDate);
        root.writeDate(13, nextScheduledDate);
        root.writeParcelable(14, detail);
        if (discount != null) root.json.put(Integer.toString(15), discount.toPlainString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.debitAccountRef);
        // A null date is written as 0L, the same long as a date at the epoch instant; the
        // constructor passes every date long to longToCalendar.
        dest.writeLong(this.startDate == null ? 0L : this.startDate.getTime().getTime());
        dest.writeLong(this.endDate == null ? 0L : this.endDate.getTime().getTime());
        dest.writeString(this.name);
        dest.writeString(this.creditAccountNumber);
        dest.writeString(this.description);
        dest.writeString(this.currency);
        dest.writeParcelable(this.period, 0);
        // Unlike generate, the parcel form uses toString, which can produce exponent text such as
        // "1E+3"; the constructor hands that text to stringToBigDecimal.
        dest.writeString(this.amount == null ? null : this.amount.toString());
        dest.writeString(this.creditorCity);
        dest.writeLong(this.latestExecutionDate == null ? 0l : this.latestExecutionDate.getTime().getTime());
        dest.writeLong(this.nextScheduledDate == null ? 0l : this.nextScheduledDate.getTime().getTime());
        dest.writeParcelable(this.detail, 0);
        dest.writeString(this.discount == null ? null : this.discount.toString());
    }
    public static final Creator<BillingPlan> CREATOR = new Creator<BillingPlan>() {
        @Override
        public BillingPlan createFromParcel(Parcel source) {
            return new BillingPlan(source);
        }

        @Override
        public BillingPlan[] newArray(int size) {
            return new BillingPlan[size];
        }
    };

    /**
     * Reads two ints, two longs, four strings, the period, the amount string, a string, two longs,
     * the detail and the discount string, matching writeToParcel step for step. Any mismatch
     * shifts every later read, so add or move a field in both methods together.
     */
    public BillingPlan(Parcel parcel) {
        this.id = parcel.readInt();
        this.debitAccountRef = parcel.readInt();
        this.startDate = longToCalendar(parcel.readLong());
        this.endDate = longToCalendar(parcel.readLong());
        this.name = parcel.readString();
        this.creditAccountNumber = parcel.readString();
        this.description = parcel.readString();
        this.currency = parcel.readString();
        // The class's own loader resolves the class name that writeParcelable stored for the
        // nested period and detail.
        this.period = parcel.readParcelable(this.getClass().getClassLoader());
        this.amount = stringToBigDecimal(parcel.readString());
        this.creditorCity = parcel.readString();
        this.latestExecutionDate = longToCalendar(parcel.readLong());
        this.nextScheduledDate = longToCalendar(parcel.readLong());
        this.detail = parcel.readParcelable(this.getClass().getClassLoader());
        this.discount = stringToBigDecimal(parcel.readString());
    }

}
