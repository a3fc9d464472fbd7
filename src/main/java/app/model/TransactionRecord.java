package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

/**
 * JSON model of one transaction, stored under numeric string keys "1" to "19". The Parcel layout
 * is a separate format. writeToParcel and the Parcel constructor must keep the same field order.
 */
public class TransactionRecord extends BaseJsonModel implements Parcelable {
    public Calendar date;
    public BigDecimal amount;
    public String reference;
    public int shortType;
    public String description;
    private String counterparty;
    public String iban;
    public String currency;
    public String remarks;
    public String category;

    public String subject;
    public String label;
    public String status;
    public String note;
    public Calendar valueDate;
    public BigDecimal updatedBalance;

    public Calendar bookingDate;
    public ConsentStatus confirmationType;
    public Calendar confirmationTimestamp;

    @Override
    public void parse(final JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.date = wrapper.getDate(1);
        // new BigDecimal throws NumberFormatException if the stored text is not a number. For
        // example, "12.50" parses, but "12,50" does not.
        this.amount = wrapper.json.optString(Integer.toString(2), null) != null ? new BigDecimal(wrapper.json.optString(Integer.toString(2), null)) : null;
        this.reference = wrapper.json.optString(Integer.toString(3), null);
        // A missing key and a stored 0 both give shortType 0.
        this.shortType = wrapper.json.optInt(Integer.toString(4), 0);
        this.description = wrapper.json.optString(Integer.toString(5), null);
        this.counterparty = wrapper.json.optString(Integer.toString(6), null);
        this.iban = wrapper.json.optString(Integer.toString(7), null);
        this.currency = wrapper.json.optString(Integer.toString(8), null);
        this.remarks = wrapper.json.optString(Integer.toString(9), null);
        this.category = wrapper.json.optString(Integer.toString(10), null);

        this.subject = wrapper.json.optString(Integer.toString(11), null);
        this.note = wrapper.json.optString(Integer.toString(12), null);
        this.status = wrapper.json.optString(Integer.toString(13), null);
        this.label = wrapper.json.optString(Integer.toString(14), null);
        this.valueDate = wrapper.getDate(15);
        this.updatedBalance = wrapper.json.optString(Integer.toString(16), null) != null ? new BigDecimal(wrapper.json.optString(Integer.toString(16), null)) : null;

        this.bookingDate = wrapper.getDate(17);
        this.confirmationType = wrapper.getModel(18, ConsentStatus.class);
        this.confirmationTimestamp = wrapper.getDate(19);
    }

    @Override
    public void generate(final JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        wrapper.putDate(1, this.date);
        // toPlainString avoids exponent notation, so a value of 1E+3 is stored as "1000".
        if (this.amount != null) wrapper.json.put(Integer.toString(2), this.amount.toPlainString());
        if (this.reference != null) wrapper.json.put(Integer.toString(3), this.reference);
        // shortType is a primitive, so it is always written, even when it is 0.
        wrapper.json.put(Integer.toString(4), this.shortType);
        if (this.description != null) wrapper.json.put(Integer.toString(5), this.description);
        if (this.counterparty != null) wrapper.json.put(Integer.toString(6), this.counterparty);
        if (this.iban != null) wrapper.json.put(Integer.toString(7), this.iban);
        if (this.currency != null) wrapper.json.put(Integer.toString(8), this.currency);
        if (this.remarks != null) wrapper.json.put(Integer.toString(9), this.remarks);
        if (this.category != null) wrapper.json.put(Integer.toString(10), this.category);

        if (this.subject != null) wrapper.json.put(Integer.toString(11), this.subject);
        if (this.note != null) wrapper.json.put(Integer.toString(12), this.note);
        if (this.status != null) wrapper.json.put(Integer.toString(13), this.status);
        if (this.label != null) wrapper.json.put(Integer.toString(14), this.label);
        wrapper.putDate(15, this.valueDate);
        if (this.updatedBalance != null) wrapper.json.put(Integer.toString(16), this.updatedBalance.toPlainString());

        wrapper.putDate(17, this.bookingDate);
        wrapper.putModel(18, this.confirmationType);
        wrapper.putDate(19, this.confirmationTimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // A null date is written as 0L, the same value as the epoch instant. Reading back passes
        // it to longToCalendar.
        out.writeLong(this.date == null ? 0L : this.date.getTime().getTime());
        // toString may use exponent notation, such as "1E+3". BigDecimal(String) accepts that form
        // as well as the plain form.
        out.writeString(this.amount == null ? null : this.amount.toString());
        out.writeString(this.reference);
        out.writeInt(this.shortType);
        out.writeString(this.description);
        out.writeString(this.counterparty);
        out.writeString(this.iban);
        out.writeString(this.currency);
        out.writeString(this.remarks);
        out.writeString(this.category);

        out.writeString(this.subject);
        out.writeString(this.note);
        out.writeString(this.status);
        out.writeString(this.label);
        out.writeLong(this.valueDate == null ? 0L : this.valueDate.getTime().getTime());
        out.writeString(this.updatedBalance != null ? this.updatedBalance.toString() : null);

        out.writeLong(this.bookingDate == null ? 0L : this.bookingDate.getTime().getTime());
        out.writeParcelable(this.confirmationType,0);
        out.writeLong(this.confirmationTimestamp == null ? 0L : this.confirmationTimestamp.getTime().getTime());
    }

    public static final Creator<TransactionRecord> CREATOR = new Creator<TransactionRecord>() {
        @Override
        public TransactionRecord createFromParcel(final Parcel in) {
            return new TransactionRecord(in);
        }

        @Override
        public TransactionRecord[] newArray(final int size) {
            return new TransactionRecord[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public TransactionRecord(final Parcel in) {
        this.date = longToCalendar(in.readLong());
        this.amount = stringToBigDecimal(in.readString());
        this.reference = in.readString();
        this.shortType = in.readInt();
        this.description = in.readString();
        this.counterparty = in.readString();
        this.iban = in.readString();
        this.currency = in.readString();
        this.remarks = in.readString();
        this.category = in.readString();

        this.subject = in.readString();
        this.note = in.readString();
        this.status = in.readString();
        this.label = in.readString();
        this.valueDate = longToCalendar(in.readLong());
        this.updatedBalance = stringToBigDecimal(in.readString());

        this.bookingDate = longToCalendar(in.readLong());
        this.confirmationType = in.readParcelable(getClass().getClassLoader());
        this.confirmationTimestamp = longToCalendar(in.readLong());
    }

    public TransactionRecord() {
    }
}
