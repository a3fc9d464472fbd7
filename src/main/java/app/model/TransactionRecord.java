/*
 * A booked transaction with dates, amounts, party and mandate details and a confirmation status,
 * mapped to a JSON object under keys "1" to "19" and to a Parcel in a fixed sequence. The
 * BigDecimal fields travel as decimal strings in both forms. parse and generate must keep the same
 * key for each field, and writeToParcel and the Parcel constructor must keep the same sequence.
 * Dates are stored as longs in the Parcel, with null written as 0L.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class TransactionRecord extends BaseJsonModel implements Parcelable {
    public Calendar bookDate;
    public BigDecimal amount;
    public String reference;
    public int shortType;
    public String description;
    public String creditorName;
    public String creditAccountNumber;
    public String creditorBic;
    public String remittanceInfo;
    public String endToEndId;

    public String creditorId;
    public String label;
    public String sequenceNumber;
    public String mandateId;
    public Calendar reversalDate;
    public BigDecimal updatedBalance;

    public Calendar journalDate;
    public ConsentStatus confirmationType;
    public Calendar confirmationTimestamp;

    // Filled from a cursor row by TransactionAdapter.getRecordAt; not part of the JSON or the Parcel.
    public Calendar valueDate;
    /**
     * Like valueDate, the fields remark through accountNumber are never touched by parse, generate
     * or the Parcel methods.
     */
    public String remark;
    public String detailOne;
    public String detailTwo;
    public String shortcut;
    public String partyName;
    public String accountNumber;

    @Override
    public void parse(final JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.bookDate = wrapper.getDate(1);
        // Key "2" is read twice. A present value must be a string that BigDecimal accepts,
        // otherwise NumberFormatException escapes parse. A JSON number is turned into its string
        // first, so 12.5 gives new BigDecimal("12.5").
        this.amount = wrapper.json.optString(Integer.toString(2), null) != null ? new BigDecimal(wrapper.json.optString(Integer.toString(2), null)) : null;
        this.reference = wrapper.json.optString(Integer.toString(3), null);
        // A missing key and a stored 0 both give shortType 0.
        this.shortType = wrapper.json.optInt(Integer.toString(4), 0);
        this.description = wrapper.json.optString(Integer.toString(5), null);
        this.creditorName = wrapper.json.optString(Integer.toString(6), null);
        this.creditAccountNumber = wrapper.json.optString(Integer.toString(7), null);
        this.creditorBic = wrapper.json.optString(Integer.toString(8), null);
        this.remittanceInfo = wrapper.json.optString(Integer.toString(9), null);
        this.endToEndId = wrapper.json.optString(Integer.toString(10), null);

        this.creditorId = wrapper.json.optString(Integer.toString(11), null);
        // The keys run creditorId, mandateId, sequenceNumber, label, which differs from the field
        // declaration order; the Parcel follows the key order.
        this.mandateId = wrapper.json.optString(Integer.toString(12), null);
        this.sequenceNumber = wrapper.json.optString(Integer.toString(13), null);
        this.label = wrapper.json.optString(Integer.toString(14), null);
        this.reversalDate = wrapper.getDate(15);
        // Same pattern as amount: an absent key "16" leaves updatedBalance null, and a malformed
        // string throws.
        this.updatedBalance = wrapper.json.optString(Integer.toString(16), null) != null ? new BigDecimal(wrapper.json.optString(Integer.toString(16), null)) : null;

        this.journalDate = wrapper.getDate(17);
        this.confirmationType = wrapper.getModel(18, ConsentStatus.class);
        this.confirmationTimestamp = wrapper.getDate(19);
    }

    @Override
    public void generate(final JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        wrapper.putDate(1, this.bookDate);
        // toPlainString avoids exponent notation: a value of 1E+3 is written as "1000", and parse
        // reads that back as 1000.
        if (this.amount != null) wrapper.json.put(Integer.toString(2), this.amount.toPlainString());
        if (this.reference != null) wrapper.json.put(Integer.toString(3), this.reference);
        // shortType is a primitive, so it is always written, even when it is 0.
        wrapper.json.put(Integer.toString(4), this.shortType);
        if (this.description != null) wrapper.json.put(Integer.toString(5), this.description);
        if (this.creditorName != null) wrapper.json.put(Integer.toString(6), this.creditorName);
        if (this.creditAccountNumber != null) wrapper.json.put(Integer.toString(7), this.creditAccountNumber);
        if (this.creditorBic != null) wrapper.json.put(Integer.toString(8), this.creditorBic);
        if (this.remittanceInfo != null) wrapper.json.put(Integer.toString(9), this.remittanceInfo);
        if (this.endToEndId != null) wrapper.json.put(Integer.toString(10), this.endToEndId);

        if (this.creditorId != null) wrapper.json.put(Integer.toString(11), this.creditorId);
        if (this.mandateId != null) wrapper.json.put(Integer.toString(12), this.mandateId);
        if (this.sequenceNumber != null) wrapper.json.put(Integer.toString(13), this.sequenceNumber);
        if (this.label != null) wrapper.json.put(Integer.toString(14), this.label);
        wrapper.putDate(15, this.reversalDate);
        if (this.updatedBalance != null) wrapper.json.put(Integer.toString(16), this.updatedBalance.toPlainString());

        wrapper.putDate(17, this.journalDate);
        wrapper.putModel(18, this.confirmationType);
        wrapper.putDate(19, this.confirmationTimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // A null bookDate is written as 0L, the same value as the epoch instant. Reading back passes
        // it to longToCalendar.
        out.writeLong(this.bookDate == null ? 0L : this.bookDate.getTime().getTime());
        // The Parcel uses toString, which can give exponent form such as "1E+3", whereas generate
        // uses toPlainString; both strings denote the same value.
        out.writeString(this.amount == null ? null : this.amount.toString());
        out.writeString(this.reference);
        out.writeInt(this.shortType);
        out.writeString(this.description);
        out.writeString(this.creditorName);
        out.writeString(this.creditAccountNumber);
        out.writeString(this.creditorBic);
        out.writeString(this.remittanceInfo);
        out.writeString(this.endToEndId);

        out.writeString(this.creditorId);
        out.writeString(this.mandateId);
        out.writeString(this.sequenceNumber);
        out.writeString(this.label);
        out.writeLong(this.reversalDate == null ? 0L : this.reversalDate.getTime().getTime());
        out.writeString(this.updatedBalance != null ? this.updatedBalance.toString() : null);

        out.writeLong(this.journalDate == null ? 0L : this.journalDate.getTime().getTime());
        // writeParcelable records the class name before the enum's own data, and the constructor
        // reads it back at the same position with this class's loader.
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

    public TransactionRecord(final Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them; adding or moving one field
        // on only one side shifts every later read.
        this.bookDate = longToCalendar(in.readLong());
        this.amount = stringToBigDecimal(in.readString());
        this.reference = in.readString();
        this.shortType = in.readInt();
        this.description = in.readString();
        this.creditorName = in.readString();
        this.creditAccountNumber = in.readString();
        this.creditorBic = in.readString();
        this.remittanceInfo = in.readString();
        this.endToEndId = in.readString();

        this.creditorId = in.readString();
        this.mandateId = in.readString();
        this.sequenceNumber = in.readString();
        this.label = in.readString();
        this.reversalDate = longToCalendar(in.readLong());
        this.updatedBalance = stringToBigDecimal(in.readString());

        this.journalDate = longToCalendar(in.readLong());
        // This read goes through ConsentStatus's own CREATOR, so whatever that CREATOR returns for
        // a bad value ends up here.
        this.confirmationType = in.readParcelable(getClass().getClassLoader());
        this.confirmationTimestamp = longToCalendar(in.readLong());
    }

    public TransactionRecord() {
    }
}
