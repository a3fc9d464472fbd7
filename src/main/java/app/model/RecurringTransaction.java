/*
 * Holds a status, start and end dates, text fields, an amount and a fee, a period, an account, a
 * tag list and a detail object alongside TitledMessage. It converts all of them to and from a JSON
 * object keyed by numeric field IDs and an Android Parcel. parse and generate both run the
 * superclass step first and then cover the same 19 fields, and the Parcel constructor must read in
 * exactly the order writeToParcel writes. In JSON, strings, decimals and the tag list are left out
 * when null, status and reconciled are always written, and the nested objects and dates go through
 * JsonWrapper helpers.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class RecurringTransaction extends TitledMessage implements Parcelable {

    public int status;
    public Calendar start;
    public Calendar end;
    public String note;
    public String code;
    public String currency;
    public String category;
    public SubscriptionPeriod period;
    public BigDecimal amount;
    public String description;
    public Account account;
    public String payee;
    public List<TextRecord> tags;
    public String memo;
    public String externalId;
    public boolean reconciled;
    public String source;
    public DetailInfo detail;
    public BigDecimal fee;

    public RecurringTransaction() {}

    public RecurringTransaction(Parcel in) {
        status = in.readInt();
        // start and end are read as longs. writeToParcel turns a null date into 0, which is the
        // same long as a date at the epoch.
        start = longToCalendar(in.readLong());
        end = longToCalendar(in.readLong());
        note = in.readString();
        code = in.readString();
        currency = in.readString();
        category = in.readString();
        // period, account and detail are nested Parcelables. writeParcelable records each one's
        // class name, and this class's loader is used to resolve it.
        period = in.readParcelable(getClass().getClassLoader());
        amount = stringToBigDecimal(in.readString());
        description = in.readString();
        account = in.readParcelable(getClass().getClassLoader());
        payee = in.readString();
        // This pairs with writeTypedList: a null tag list travels as length -1 and comes back as
        // null, while an empty list comes back as an empty list.
        tags = in.createTypedArrayList(TextRecord.CREATOR);
        memo = in.readString();
        externalId = in.readString();
        // Only an int of 1 reads as true; writeToParcel writes 1 or 0.
        reconciled = in.readInt() == 1;
        source = in.readString();
        detail = in.readParcelable(getClass().getClassLoader());
        // fee is the last value written, so it is the last one read. A new field needs its read
        // and its write at the same position on both sides.
        fee = stringToBigDecimal(in.readString());
    }

    // IDs of the fields in the JSON blob.
    private static class F {
        /**
         * The keys are these IDs as decimal strings. IDs 15, 19 and 20 have no field here, and
         * existing IDs must keep their numbers so JSON already stored can still be read.
         */
        static final int STATUS = 3;
        static final int START = 4;
        static final int END = 5;
        static final int NOTE = 6;
        static final int CODE = 7;
        static final int CURRENCY = 8;
        static final int CATEGORY = 9;
        static final int PERIOD = 10;
        static final int AMOUNT = 11;
        static final int DESCRIPTION = 12;
        static final int ACCOUNT = 13;
        static final int PAYEE = 14;
        static final int TAGS = 16;
        static final int MEMO = 17;
        static final int EXTERNAL_ID = 18;
        static final int RECONCILED = 21;
        static final int SOURCE = 22;
        static final int DETAIL = 23;
        static final int FEE = 24;
    }

    @Override
    public final void parse(JsonWrapper json) throws JSONException {
        super.parse(json);
        // A missing or non-numeric status reads as 0, the same as a stored 0.
        status = json.json.optInt(Integer.toString(F.STATUS), 0);
        start = json.getDate(F.START);
        end = json.getDate(F.END);
        note = json.json.optString(Integer.toString(F.NOTE), null);
        code = json.json.optString(Integer.toString(F.CODE), null);
        currency = json.json.optString(Integer.toString(F.CURRENCY), null);
        category = json.json.optString(Integer.toString(F.CATEGORY), null);
        period = json.getObject(F.PERIOD, SubscriptionPeriod.class);
        String amountText = json.json.optString(Integer.toString(F.AMOUNT), null);
        // amount and fee are stored as decimal text. Text that is not a valid number makes new
        // BigDecimal throw NumberFormatException out of parse.
        amount = (amountText != null) ? new BigDecimal(amountText) : null;
        description = json.json.optString(Integer.toString(F.DESCRIPTION), null);
        account = json.getObject(F.ACCOUNT, Account.class);
        payee = json.json.optString(Integer.toString(F.PAYEE), null);
        // optJSONArray returns null when the key is absent or not an array, and that null is
        // handed to parseList.
        tags = JsonWrapper.parseList(json.json.optJSONArray(Integer.toString(F.TAGS)), TextRecord.class);
        memo = json.json.optString(Integer.toString(F.MEMO), null);
        externalId = json.json.optString(Integer.toString(F.EXTERNAL_ID), null);
        // An absent or non-boolean entry reads as false. generate always writes reconciled, so
        // false is stored explicitly.
        reconciled = json.json.optBoolean(Integer.toString(F.RECONCILED), false);
        source = json.json.optString(Integer.toString(F.SOURCE), null);
        detail = json.getObject(F.DETAIL, DetailInfo.class);
        String feeText = json.json.optString(Integer.toString(F.FEE), null);
        fee = (feeText != null) ? new BigDecimal(feeText) : null;
    }

    @Override
    public final void generate(JsonWrapper json) throws JSONException {
        super.generate(json);
        json.json.put(Integer.toString(F.STATUS), status);
        json.putDate(F.START, start);
        json.putDate(F.END, end);
        if (note != null) {
            json.json.put(Integer.toString(F.NOTE), note);
        }
        if (code != null) {
            json.json.put(Integer.toString(F.CODE), code);
        }
        if (currency != null) {
            json.json.put(Integer.toString(F.CURRENCY), currency);
        }
        if (category != null) {
            json.json.put(Integer.toString(F.CATEGORY), category);
        }
        json.putObject(F.PERIOD, period);
        if (amount != null) {
            // toPlainString keeps the text free of exponents, so an amount of 2.5E+3 is stored as
            // "2500".
            json.json.put(Integer.toString(F.AMOUNT), amount.toPlainString());
        }
        if (description != null) {
            json.json.put(Integer.toString(F.DESCRIPTION), description);
        }
        json.putObject(F.ACCOUNT, account);
        if (payee != null) {
            json.json.put(Integer.toString(F.PAYEE), payee);
        }
        if (tags != null) {
            json.json.put(Integer.toString(F.TAGS), JsonWrapper.toJsonArray(tags));
        }
        if (memo != null) {
            json.json.put(Integer.toString(F.MEMO), memo);
        }
        if (externalId != null) {
            json.json.put(Integer.toString(F.EXTERNAL_ID), externalId);
        }
        json.json.put(Integer.toString(F.RECONCILED), reconciled);
        if (source != null) {
            json.json.put(Integer.toString(F.SOURCE), source);
        }
        json.putObject(F.DETAIL, detail);
        if (fee != null) {
            json.json.put(Integer.toString(F.FEE), fee.toPlainString());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeLong((start == null) ? 0 : start.getTime().getTime());
        // This follows the same null-to-0 rule as start, with the condition written the other way
        // round.
        dest.writeLong((end != null) ? end.getTime().getTime() : 0);
        dest.writeString(note);
        dest.writeString(code);
        dest.writeString(currency);
        dest.writeString(category);
        dest.writeParcelable(period, 0);
        // The parcel uses toString rather than toPlainString. Its output, exponent form included,
        // parses back through the BigDecimal string constructor to an equal value with the same
        // scale.
        dest.writeString((amount == null) ? null : amount.toString());
        dest.writeString(description);
        dest.writeParcelable(account, 0);
        dest.writeString(payee);
        dest.writeTypedList(tags);
        dest.writeString(memo);
        dest.writeString(externalId);
        dest.writeInt(reconciled ? 1 : 0);
        dest.writeString(source);
        dest.writeParcelable(detail, 0);
        dest.writeString((fee == null) ? null : fee.toString());
    }

    public static final Creator<RecurringTransaction> CREATOR = new Creator<RecurringTransaction>() {

        @Override
        public RecurringTransaction createFromParcel(Parcel in) {
            return new RecurringTransaction(in);
        }

        @Override
        public RecurringTransaction[] newArray(int size) {
            return new RecurringTransaction[size];
        }
    };
}
