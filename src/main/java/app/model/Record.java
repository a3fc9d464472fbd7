/*
 * Holds a balance, identifying strings, a currency, a sort order, a payment type, hidden and
 * archived flags, an update time and display attributes alongside TitledMessage, and converts them
 * to and from a JSON object keyed by numeric field IDs and an Android Parcel. parse and generate
 * each run the superclass step first and then handle every field. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must be changed together. The
 * balance and the nullable strings are left out of JSON when null, while sortOrder, hidden and
 * archived are always written.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Record extends TitledMessage implements Parcelable {

    public BigDecimal balance;
    public String number;
    public String owner;
    public String bic;
    public String currency;
    public int sortOrder;
    public PaymentType paymentType;
    public String description;
    public String remark;
    public boolean hidden;
    public Calendar updated;
    public String color;
    public boolean archived;
    public String icon;

    public Record() {}

    public Record(Parcel in) {
        // The balance arrives first, as BigDecimal.toString text or null. A Parcel has no field
        // names, so every read below must follow the write order.
        balance = stringToBigDecimal(in.readString());
        number = in.readString();
        owner = in.readString();
        bic = in.readString();
        currency = in.readString();
        sortOrder = in.readInt();
        // The class loader is needed to resolve the class name that writeParcelable records for
        // paymentType.
        paymentType = in.readParcelable(getClass().getClassLoader());
        description = in.readString();
        remark = in.readString();
        // Booleans travel as ints: writeToParcel writes 1 for true and 0 for false, and any value
        // other than 1 reads back as false.
        hidden = in.readInt() == 1;
        // writeToParcel stores a null updated as 0 milliseconds, which is the same long as an
        // instant at the epoch.
        updated = longToCalendar(in.readLong());
        color = in.readString();
        archived = in.readInt() == 1;
        icon = in.readString();
    }

    // IDs of the fields in the JSON blob.
    private static class F {
        /**
         * These numbers become the JSON keys as decimal strings; for example, BALANCE is the key
         * "3". Renumbering one stops JSON stored under the old key from being read.
         */
        static final int BALANCE = 3;
        static final int NUMBER = 4;
        static final int OWNER = 5;
        static final int BIC = 6;
        static final int CURRENCY = 7;
        static final int SORT_ORDER = 8;
        static final int PAYMENT_TYPE = 9;
        static final int DESCRIPTION = 10;
        static final int REMARK = 11;
        static final int HIDDEN = 12;
        static final int UPDATED = 13;
        static final int COLOR = 14;
        static final int ARCHIVED = 15;
        static final int ICON = 16;
    }

    @Override
    public void parse(JsonWrapper json) throws JSONException {
        super.parse(json);
        String balanceString = json.json.optString(Integer.toString(F.BALANCE), null);
        // If the stored balance is not decimal text, new BigDecimal throws NumberFormatException
        // out of parse.
        balance = (balanceString != null) ? new BigDecimal(balanceString) : null;
        number = json.json.optString(Integer.toString(F.NUMBER), null);
        owner = json.json.optString(Integer.toString(F.OWNER), null);
        bic = json.json.optString(Integer.toString(F.BIC), null);
        currency = json.json.optString(Integer.toString(F.CURRENCY), null);
        // A missing or non-numeric sortOrder reads as 0, and a missing or non-boolean hidden or
        // archived reads as false. generate always writes these three fields.
        sortOrder = json.json.optInt(Integer.toString(F.SORT_ORDER), 0);
        paymentType = json.getObject(F.PAYMENT_TYPE, PaymentType.class);
        description = json.json.optString(Integer.toString(F.DESCRIPTION), null);
        remark = json.json.optString(Integer.toString(F.REMARK), null);
        hidden = json.json.optBoolean(Integer.toString(F.HIDDEN), false);
        updated = json.getDate(F.UPDATED);
        color = json.json.optString(Integer.toString(F.COLOR), null);
        archived = json.json.optBoolean(Integer.toString(F.ARCHIVED), false);
        icon = json.json.optString(Integer.toString(F.ICON), null);
    }

    @Override
    public void generate(JsonWrapper json) throws JSONException {
        super.generate(json);
        if (balance != null) {
            // toPlainString avoids exponent form, so 1E+2 is stored as "100".
            json.json.put(Integer.toString(F.BALANCE), balance.toPlainString());
        }
        if (number != null) {
            json.json.put(Integer.toString(F.NUMBER), number);
        }
        if (owner != null) {
            json.json.put(Integer.toString(F.OWNER), owner);
        }
        if (bic != null) {
            json.json.put(Integer.toString(F.BIC), bic);
        }
        if (currency != null) {
            json.json.put(Integer.toString(F.CURRENCY), currency);
        }
        json.json.put(Integer.toString(F.SORT_ORDER), sortOrder);
        json.putObject(F.PAYMENT_TYPE, paymentType);
        if (description != null) {
            json.json.put(Integer.toString(F.DESCRIPTION), description);
        }
        if (remark != null) {
            json.json.put(Integer.toString(F.REMARK), remark);
        }
        json.json.put(Integer.toString(F.HIDDEN), hidden);
        json.putDate(F.UPDATED, updated);
        if (color != null) {
            json.json.put(Integer.toString(F.COLOR), color);
        }
        json.json.put(Integer.toString(F.ARCHIVED), archived);
        if (icon != null) {
            json.json.put(Integer.toString(F.ICON), icon);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString((balance == null) ? null : balance.toString());
        dest.writeString(number);
        dest.writeString(owner);
        dest.writeString(bic);
        dest.writeString(currency);
        dest.writeInt(sortOrder);
        dest.writeParcelable(paymentType, 0);
        dest.writeString(description);
        dest.writeString(remark);
        dest.writeInt(hidden ? 1 : 0);
        // getTime().getTime() gives epoch milliseconds, and a null date falls back to 0.
        dest.writeLong((updated == null) ? 0 : updated.getTime().getTime());
        dest.writeString(color);
        dest.writeInt(archived ? 1 : 0);
        dest.writeString(icon);
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {

        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
