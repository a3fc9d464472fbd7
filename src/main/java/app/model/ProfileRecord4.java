/*
 * Holds one announced direct debit and moves it between JSON and Android parcels. parse and
 * generate map each field to a JSON key that is its field number as a decimal string, from "1" to
 * "12", after the superclass handles its own part. writeToParcel and the parcel constructor carry
 * the same twelve fields in one fixed order, with dates as milliseconds.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

/**
 * An announced direct debit. Each key is the field number as a decimal string.
 */
public class ProfileRecord4 extends JsonMessage implements Parcelable {

    public String transactionId;
    public String creditAccount;
    public String creditorName;
    public String creditorId;
    public String mandateId;
    public BigDecimal amount;
    public ApprovalState announcementStatus;
    public Calendar settlementDate;
    public String remittanceInfo;
    public Calendar refusalAllowedUntilDate;
    public Calendar refusalDate;
    public Calendar date;

    /**
     * Leaves every field null, for parse or the caller to fill.
     */
    public ProfileRecord4() {
    }

    @Override
    public void parse(JsonWrapper codec) throws JSONException {
        super.parse(codec);
        // optString with a null fallback keeps a missing key as null rather than an empty string.
        transactionId = codec.json.optString(Integer.toString(1), null);
        creditAccount = codec.json.optString(Integer.toString(2), null);
        creditorName = codec.json.optString(Integer.toString(3), null);
        creditorId = codec.json.optString(Integer.toString(4), null);
        mandateId = codec.json.optString(Integer.toString(5), null);
        String amountText = codec.json.optString(Integer.toString(6), null);
        // The amount travels as text so no precision is lost; text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        amount = amountText != null ? new BigDecimal(amountText) : null;
        // Key 7 is decoded as an ApprovalState by the codec, and the dates at keys 8, 10, 11 and
        // 12 by readDate, whose format the codec decides.
        announcementStatus = codec.readEnum(7, ApprovalState.class);
        settlementDate = codec.readDate(8);
        remittanceInfo = codec.json.optString(Integer.toString(9), null);
        refusalAllowedUntilDate = codec.readDate(10);
        refusalDate = codec.readDate(11);
        date = codec.readDate(12);
    }

    @Override
    public void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        putString(codec, 1, transactionId);
        putString(codec, 2, creditAccount);
        putString(codec, 3, creditorName);
        putString(codec, 4, creditorId);
        putString(codec, 5, mandateId);
        // toPlainString avoids exponent notation, so an amount of 1E+3 is written as "1000".
        putString(codec, 6, amount != null ? amount.toPlainString() : null);
        codec.writeObject(7, announcementStatus);
        codec.writeDate(8, settlementDate);
        putString(codec, 9, remittanceInfo);
        codec.writeDate(10, refusalAllowedUntilDate);
        codec.writeDate(11, refusalDate);
        codec.writeDate(12, date);
    }

    /**
     * Skips null values so an absent field has no key at all, which parse reads back as null.
     */
    private static void putString(JsonWrapper codec, int key, String value) throws JSONException {
        if (value != null) {
            codec.json.put(Integer.toString(key), value);
        }
    }

    public static final Parcelable.Creator<ProfileRecord4> CREATOR = new Parcelable.Creator<ProfileRecord4>() {
        @Override
        public ProfileRecord4 createFromParcel(Parcel parcel) {
            return new ProfileRecord4(parcel);
        }

        @Override
        public ProfileRecord4[] newArray(int size) {
            return new ProfileRecord4[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(creditAccount);
        dest.writeString(creditorName);
        dest.writeString(creditorId);
        dest.writeString(mandateId);
        // Here toString is used rather than toPlainString, so a value like 1E+3 crosses the parcel
        // in exponent form.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeParcelable(announcementStatus, 0);
        // A null date is written as 0 so every date always takes one long and the read order stays
        // fixed.
        dest.writeLong(settlementDate == null ? 0 : settlementDate.getTimeInMillis());
        dest.writeString(remittanceInfo);
        dest.writeLong(refusalAllowedUntilDate == null ? 0 : refusalAllowedUntilDate.getTimeInMillis());
        dest.writeLong(refusalDate == null ? 0 : refusalDate.getTimeInMillis());
        dest.writeLong(date == null ? 0 : date.getTimeInMillis());
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public ProfileRecord4(Parcel in) {
        transactionId = in.readString();
        creditAccount = in.readString();
        creditorName = in.readString();
        creditorId = in.readString();
        mandateId = in.readString();
        amount = stringToBigDecimal(in.readString());
        // The ApprovalState class loader is needed to rebuild the nested parcelable written with
        // flags 0.
        announcementStatus = in.readParcelable(ApprovalState.class.getClassLoader());
        settlementDate = longToCalendar(in.readLong());
        remittanceInfo = in.readString();
        refusalAllowedUntilDate = longToCalendar(in.readLong());
        refusalDate = longToCalendar(in.readLong());
        date = longToCalendar(in.readLong());
    }
}
