/*
 * Moves one record of text, count, amount, date and payment-type fields between two forms. One is
 * a JSON object keyed by the numbers 1, 2 and 4 through 15, handled by parse and generate. The
 * other is an Android Parcel, written by writeToParcel and read back by the Parcel constructor
 * that CREATOR calls. parse and generate use the same key for each field. The Parcel side has no
 * field names, so its read order must match its write order exactly.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class ParcelableRecord extends JsonMessage implements Parcelable{


    /**
     * Android calls this to rebuild records sent through a Parcel. createFromParcel hands off to
     * the Parcel constructor, and newArray returns an empty array of the requested size.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new Parcelable.Creator<ParcelableRecord>() {
        @Override
        public ParcelableRecord createFromParcel(Parcel source) {
            return new ParcelableRecord(source);
        }

        @Override
        public ParcelableRecord[] newArray(int size) {
            return new ParcelableRecord[size];
        }
    };
    public String code;
    public int count;

    public String label;
    public String title;

    public String chartScale;

    public String reference;

    public BigDecimal amount;

    public Calendar date;

    public PaymentType paymentType;

    public String description;

    public String remark;

    /**
     * flag has no getter or setter; it is set and read only through the JSON and Parcel paths.
     */
    private boolean flag;

    public String content;

    private String memo;


    public ParcelableRecord() {
    }

    public final String getCodeText() {
        return code;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        this.count = value;
    }


    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        this.label = value;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        this.title = value;
    }

    public final BigDecimal getAmount() {
        return amount;
    }

    public final String getMemo() {
        return memo;
    }

    public final Calendar getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Base-class fields are parsed first. Missing keys leave strings null, count 0 and flag false,
     * and key 3 is never read. amount is built from a string, so a non-numeric value such as "abc"
     * throws NumberFormatException.
     */
    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);

        this.code = wrapper.json.optString(Integer.toString(1), null);
        this.count = wrapper.json.optInt(Integer.toString(2), 0);

        this.label = wrapper.json.optString(Integer.toString(4), null);
        this.title = wrapper.json.optString(Integer.toString(5), null);

        this.chartScale = wrapper.json.optString(Integer.toString(6), null);

        this.reference = wrapper.json.optString(Integer.toString(7), null);

        String amountStr = wrapper.json.optString(Integer.toString(8), null);
        this.amount = amountStr != null ? new BigDecimal(amountStr) : null;

        this.date = wrapper.getCalendar(9);

        this.paymentType = wrapper.getAs(10, PaymentType.class);

        this.description = wrapper.json.optString(Integer.toString(11), null);

        this.remark = wrapper.json.optString(Integer.toString(12), null);

        this.flag = wrapper.json.optBoolean(Integer.toString(13), false);

        this.content = wrapper.json.optString(Integer.toString(14), null);

        this.memo = wrapper.json.optString(Integer.toString(15), null);
    }

    /**
     * Base-class fields are written first. Strings and amount are written only when non-null, so
     * parse finds them absent and restores null. count and flag are always written, and date and
     * paymentType go through the wrapper's put helper whatever their value.
     */
    @Override
    public void generate(JsonWrapper data) throws JSONException {
        super.generate(data);
        if (this.code != null) {
            data.json.put(Integer.toString(1), this.code);
        }
        data.json.put(Integer.toString(2), this.count);
        if (this.label != null) {
            data.json.put(Integer.toString(4), this.label);
        }
        if (this.title != null) {
            data.json.put(Integer.toString(5), this.title);
        }
        if (this.chartScale != null) {
            data.json.put(Integer.toString(6), this.chartScale);
        }
        if (this.reference != null) {
            data.json.put(Integer.toString(7), this.reference);
        }
        if (this.amount != null) {
            // toPlainString avoids exponent notation: a BigDecimal of 1E+3 is written as "1000",
            // which the BigDecimal constructor in parse reads back.
            data.json.put(Integer.toString(8), this.amount.toPlainString());
        }
        data.put(9, this.date);
        data.put(10, this.paymentType);
        if (this.description != null) {
            data.json.put(Integer.toString(11), this.description);
        }
        if (this.remark != null) {
            data.json.put(Integer.toString(12), this.remark);
        }
        data.json.put(Integer.toString(13), this.flag);
        if (this.content != null) {
            data.json.put(Integer.toString(14), this.content);
        }
        if (this.memo != null) {
            data.json.put(Integer.toString(15), this.memo);
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeInt(this.count);

        dest.writeString(this.label);
        dest.writeString(this.title);

        dest.writeString(this.chartScale);

        dest.writeString(this.reference);

        dest.writeString(this.amount == null ? null : this.amount.toString());  // BigDecimal string
        // A null date is written as 0, the same value a date at the epoch start produces, so the
        // reader receives 0 in both cases.
        dest.writeLong(this.date == null ? 0 : this.date.getTime().getTime()); // Date long

        // paymentType is written as a nested Parcelable with no write flags.
        dest.writeParcelable(this.paymentType, 0);

        dest.writeString(this.description);
        dest.writeString(this.remark);

        // flag travels as 1 or 0 and is read back as true only for 1.
        dest.writeInt(this.flag ? 1 : 0);

        dest.writeString(this.content);
        dest.writeString(this.memo);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later read.
     */
    public ParcelableRecord(Parcel in) {
        super();
        this.code = in.readString();
        this.count = in.readInt();
        this.label = in.readString();
        this.title = in.readString();
        this.chartScale = in.readString();
        this.reference = in.readString();
        this.amount = stringToBigDecimal(in.readString());
        this.date = longToCalendar(in.readLong());
        // This class's class loader is used to find the PaymentType class while unparceling.
        this.paymentType = in.readParcelable(this.getClass().getClassLoader());
        this.description = in.readString();
        this.remark = in.readString();
        this.flag = in.readInt() == 1;
        this.content = in.readString();
        this.memo = in.readString();
    }

}
