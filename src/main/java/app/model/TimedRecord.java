/*
 * Converts a dated amount entry between JSON and an Android Parcel. parse and generate let the
 * base class act first, then read or write the date, amount, four strings and id, each under its
 * own code. writeToParcel and the Parcel constructor move the same seven fields in one fixed
 * order. Field names and key constants differ: CODE_REFERENCE holds counterName, CODE_CODE holds
 * counterAccount and CODE_NOTE holds subcategory.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Timestamped amount entry; JSON keys are codes 1 to 7 as decimal strings, and every field but
 * id may be absent and null.
 */
public class TimedRecord extends BaseJsonModel implements Parcelable {
    /**
     * Integer.toString turns each code into its key, so bookDate sits under "1" and id under "7".
     */
    public static final int CODE_TIMESTAMP = 1;
    public static final int CODE_AMOUNT = 2;
    public static final int CODE_REFERENCE = 3;
    public static final int CODE_DESCRIPTION = 4;
    public static final int CODE_CODE = 5;
    public static final int CODE_NOTE = 6;
    public static final int CODE_SEQUENCE = 7;

    public Calendar bookDate;
    public BigDecimal amount;
    public String counterName;
    public String description;
    public String counterAccount;
    public String subcategory;
    public long id;

    public TimedRecord() {

    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        this.bookDate = codec.readCalendar(CODE_TIMESTAMP);
        String amountString = codec.json.optString(Integer.toString(CODE_AMOUNT), null);
        // A present but non-numeric amount makes the BigDecimal constructor throw
        // NumberFormatException, which is not a JSONException.
        this.amount = amountString == null ? null : new BigDecimal(amountString);
        // Each string field falls back to null when its key is missing.
        this.counterName = codec.json.optString(Integer.toString(CODE_REFERENCE), null);
        this.description = codec.json.optString(Integer.toString(CODE_DESCRIPTION), null);
        this.counterAccount = codec.json.optString(Integer.toString(CODE_CODE), null);
        this.subcategory = codec.json.optString(Integer.toString(CODE_NOTE), null);
        // An absent id reads as 0, the same as an explicit 0.
        this.id = codec.json.optLong(Integer.toString(CODE_SEQUENCE), 0);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // bookDate goes to writeCalendar with no null check here.
        codec.writeCalendar(CODE_TIMESTAMP, this.bookDate);
        if (amount != null) {
            // toPlainString keeps the JSON amount free of exponent notation, so a BigDecimal of
            // 1.2E+2 is written as "120".
            codec.json.put(Integer.toString(CODE_AMOUNT), amount.toPlainString());
        }
        if (counterName != null) {
            codec.json.put(Integer.toString(CODE_REFERENCE), counterName);
        }
        if (description != null) {
            codec.json.put(Integer.toString(CODE_DESCRIPTION), description);
        }
        if (counterAccount != null) {
            codec.json.put(Integer.toString(CODE_CODE), counterAccount);
        }
        if (subcategory != null) {
            codec.json.put(Integer.toString(CODE_NOTE), subcategory);
        }
        // id is always written, even when 0, unlike the nullable fields above.
        codec.json.put(Integer.toString(CODE_SEQUENCE), id);
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // A null bookDate is written as 0, so null and the epoch instant share one parcel
        // encoding.
        dest.writeLong(bookDate == null ? 0 : bookDate.getTime().getTime());
        // The parcel copy uses toString, which can carry exponent notation, unlike the plain form
        // in JSON.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(counterName);
        dest.writeString(description);
        dest.writeString(counterAccount);
        dest.writeString(subcategory);
        dest.writeLong(id);
    }

    /**
     * Reads in the write order: date, amount, counterName, description, counterAccount,
     * subcategory, id.
     */
    public TimedRecord(Parcel parcel) {
        this.bookDate = longToCalendar(parcel.readLong());
        this.amount = stringToBigDecimal(parcel.readString());
        this.counterName = parcel.readString();
        this.description = parcel.readString();
        this.counterAccount = parcel.readString();
        this.subcategory = parcel.readString();
        this.id = parcel.readLong();
    }

    public static final Creator<TimedRecord> CREATOR = new Creator() {
        @Override
        public TimedRecord createFromParcel(Parcel parcel) {
            return new TimedRecord(parcel);
        }
        @Override
        public TimedRecord[] newArray(int size) {
            return new TimedRecord[size];
        }
    };
}
