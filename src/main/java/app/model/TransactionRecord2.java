/*
 * Holds a record of ids, dates, text, nested objects, an item list and two decimal amounts,
 * serialized both to JSON and to a parcel. JSON parse and generate use matching numeric keys from
 * 3 to 26, with 18, 22 and 23 unused. writeToParcel writes the fields in declaration order and the
 * Parcel constructor reads them back in that order, so the two must change together. Dates cross
 * the parcel as epoch milliseconds and decimals as strings.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

/**
 * Values are stored in JSON under their numeric field keys.
 */
public final class TransactionRecord2 extends BaseJsonEntity implements Parcelable
{
    public int primaryId;
    
    public int secondaryId;
    
    public Calendar startDate;
    
    public Calendar endDate;

    public String code;
    
    public String name;

    public String subtitle;
    
    public String description;
    
    public SubscriptionPeriod period;
    
    /**
     * Kept in JSON as a decimal string under key 12, not as a JSON number.
     */
    public java.math.BigDecimal amount;

    public String reference;

    public Calendar periodStart;

    public Calendar periodEnd;

    public Account account;

    public String currency;

    public List<TextRecord> items;

    public String note;

    public String reason;

    public String extra;

    public DetailInfo detailInfo;

    public java.math.BigDecimal balance;

    @Override
    public void parse(JsonCodec codec) throws JSONException
    {
        super.parse(codec);
        // A missing id parses as 0, the same value generate writes for an unset id.
        primaryId = codec.json.optInt(Integer.toString(3), 0);
        secondaryId = codec.json.optInt(Integer.toString(4), 0);
        startDate = codec.getCalendar(5);
        endDate = codec.getCalendar(6);
        code = codec.json.optString(Integer.toString(7), null);
        name = codec.json.optString(Integer.toString(8), null);
        subtitle = codec.json.optString(Integer.toString(9), null);
        description = codec.json.optString(Integer.toString(10), null);
        period = codec.getObject(11, SubscriptionPeriod.class);
        String amountStr = codec.json.optString(Integer.toString(12), null);
        // A non-numeric string under key 12 makes the BigDecimal constructor throw
        // NumberFormatException, which parse does not catch; the same holds for key 26 below.
        amount = amountStr == null ? null : new BigDecimal(amountStr);
        reference = codec.json.optString(Integer.toString(13), null);
        periodStart = codec.getCalendar(14);
        periodEnd = codec.getCalendar(15);
        account = codec.getObject(16, Account.class);
        currency = codec.json.optString(Integer.toString(17), null);
        items = JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(19)), TextRecord.class);
        note = codec.json.optString(Integer.toString(20), null);
        reason = codec.json.optString(Integer.toString(21), null);
        extra = codec.json.optString(Integer.toString(24), null);
        detailInfo = codec.getObject(25, DetailInfo.class);
        String balanceStr = codec.json.optString(Integer.toString(26), null);
        balance = balanceStr == null ? null : new BigDecimal(balanceStr);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException
    {
        super.generate(codec);
        // primaryId and secondaryId are written even when 0, unlike the optional fields below,
        // which are skipped when null.
        codec.json.put(Integer.toString(3), primaryId);
        codec.json.put(Integer.toString(4), secondaryId);
        codec.putCalendar(5, startDate);
        codec.putCalendar(6, endDate);
        if (code != null) codec.json.put(Integer.toString(7), code);
        if (name != null) codec.json.put(Integer.toString(8), name);
        if (subtitle != null) codec.json.put(Integer.toString(9), subtitle);
        if (description != null) codec.json.put(Integer.toString(10), description);
        codec.putObject(11, period);
        // toPlainString avoids exponent notation: a value of 1E+3 is written as "1000", which the
        // BigDecimal string constructor in parse reads back as the same numeric value.
        if (amount != null) codec.json.put(Integer.toString(12), amount.toPlainString());
        if (reference != null) codec.json.put(Integer.toString(13), reference);
        codec.putCalendar(14, periodStart);
        codec.putCalendar(15, periodEnd);
        codec.putObject(16, account);
        if (currency != null) codec.json.put(Integer.toString(17), currency);
        if (items != null) codec.json.put(Integer.toString(19), JsonCodec.toJsonArray(items));
        if (note != null) codec.json.put(Integer.toString(20), note);
        if (reason != null) codec.json.put(Integer.toString(21), reason);
        if (extra != null) codec.json.put(Integer.toString(24), extra);
        codec.putObject(25, detailInfo);
        if (balance != null) codec.json.put(Integer.toString(26), balance.toPlainString());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.primaryId);
        dest.writeInt(this.secondaryId);
        // A null date is written as 0, so after reading it cannot be told apart from a Calendar at
        // epoch millisecond 0; longToCalendar decides what 0 becomes.
        dest.writeLong(this.startDate == null ? 0 : this.startDate.getTime().getTime());
        dest.writeLong(this.endDate == null ? 0 : this.endDate.getTime().getTime());
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.subtitle);
        dest.writeString(this.description);
        // Flags are 0. A null period writes a null marker, which readParcelable returns as null.
        dest.writeParcelable(this.period, 0);
        // toString may use exponent notation here (1E+3), unlike the toPlainString used for JSON;
        // stringToBigDecimal reads it back.
        dest.writeString(amount == null ? null : this.amount.toString());
        dest.writeString(this.reference);
        dest.writeLong(this.periodStart == null ? 0 : this.periodStart.getTime().getTime());
        dest.writeLong(this.periodEnd == null ? 0 : this.periodEnd.getTime().getTime());
        dest.writeParcelable(this.account, 0);
        dest.writeString(this.currency);
        // Pairs with createTypedArrayList in the constructor. A null list is written as a count of
        // -1 and reads back as null.
        dest.writeTypedList(items);
        dest.writeString(this.note);
        dest.writeString(this.reason);
        dest.writeString(this.extra);
        dest.writeParcelable(this.detailInfo, 0);
        dest.writeString(balance == null ? null : this.balance.toString());
    }

    public TransactionRecord2()
    {
    }

    /**
     * Each read mirrors one write in writeToParcel, in the same order; one mismatch shifts every
     * later field.
     */
    public TransactionRecord2(Parcel in)
    {
        primaryId = in.readInt();
        secondaryId = in.readInt();
        long longT = in.readLong();
        startDate = longToCalendar(longT);
        longT = in.readLong();
        endDate = longToCalendar(longT);
        code = in.readString();
        name = in.readString();
        subtitle = in.readString();
        description = in.readString();
        // This class's loader resolves the nested Parcelable types read here and for account and
        // detailInfo.
        period = in.readParcelable(getClass().getClassLoader());
        amount = stringToBigDecimal(in.readString());
        reference = in.readString();
        longT = in.readLong();
        periodStart = longToCalendar(longT);
        longT = in.readLong();
        periodEnd = longToCalendar(longT);
        account = in.readParcelable(getClass().getClassLoader());
        currency = in.readString();
        items = in.createTypedArrayList(TextRecord.CREATOR);
        note = in.readString();
        reason = in.readString();
        extra = in.readString();
        detailInfo = in.readParcelable(getClass().getClassLoader());
        balance = stringToBigDecimal(in.readString());
    }

    public static final Creator<TransactionRecord2> CREATOR = new Creator<TransactionRecord2>() {
        @Override
        public TransactionRecord2 createFromParcel(Parcel source)
        {
            return new TransactionRecord2(source);
        }

        @Override
        public TransactionRecord2[] newArray(int size)
        {
            return new TransactionRecord2[size];
        }
    };
}
