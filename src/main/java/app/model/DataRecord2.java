/*
 * Holds one record whose fields move two ways: parse and generate map them to a JSON object under
 * integer string keys, after the superclass has handled the same codec, and writeToParcel with the
 * Parcel constructor copy them through an Android parcel. Strings, amounts and nested objects stay
 * null when absent and are left out of the JSON, while the int and boolean fields are always
 * written. The order in writeToParcel and in the Parcel constructor must match field by field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class DataRecord2 extends JsonMessage implements Parcelable {

    public DataRecord2() {
    }

    @Override
    public void parse(JsonWrapper codec) throws JSONException {
        // The superclass's parse runs on the same codec before this class reads keys 1 to 21.
        super.parse(codec);
        creditorName = codec.json.optString(Integer.toString(1), null);
        description = codec.json.optString(Integer.toString(2), null);
        // Key 3 goes through the codec's date helper, which pairs with writeDate in generate, as
        // readObject pairs with writeObject for keys 11, 14 and 19 to 21.
        valueDate = codec.readDate(3);
        // debitAccountRef and hasTransactionStatement have no null state. A missing key reads as 0
        // or false and generate always writes them, so a default and an absent key look the same.
        debitAccountRef = codec.json.optInt(Integer.toString(4), 0);
        // Key 5 is neither read here nor written by generate, so the numbering jumps from 4 to 6.
        reference = codec.json.optString(Integer.toString(6), null);
        creditAccountNumber = codec.json.optString(Integer.toString(7), null);
        info = codec.json.optString(Integer.toString(8), null);
        {
            // The amount travels as text: "12.50" becomes a BigDecimal of scale 2, a missing key
            // leaves amount null, and text that is not a number makes the BigDecimal constructor
            // throw NumberFormatException.
            String amountText = codec.json.optString(Integer.toString(9), null);
            amount = amountText != null ? new BigDecimal(amountText) : null;
        }
        currency = codec.json.optString(Integer.toString(10), null);
        formCode = codec.readObject(11, PaymentType.class);
        creditorCity = codec.json.optString(Integer.toString(12), null);
        sequenceNumber = codec.json.optString(Integer.toString(13), null);
        paymentState = codec.readObject(14, AgendaMode.class);
        setNumber = codec.json.optString(Integer.toString(15), null);
        hasTransactionStatement = codec.json.optBoolean(Integer.toString(16), false);
        createdAt = codec.readDate(17);
        responseMessage = codec.json.optString(Integer.toString(18), null);
        account = codec.readObject(19, PaymentRoute.class);
        paymentRouteUsed = codec.readObject(20, PaymentRoute.class);
        confirmationType = codec.readObject(21, ConsentStatus.class);
    }

    @Override
    public void generate(JsonWrapper codec) throws JSONException {
        // Mirrors parse key for key, so each field is written under the key parse reads it from.
        super.generate(codec);
        String creditorNameValue = creditorName;
        // A null string is skipped, so parse later finds the key absent and restores null.
        if (creditorNameValue != null) {
            codec.json.put(Integer.toString(1), creditorNameValue);
        }
        String descriptionValue = description;
        if (descriptionValue != null) {
            codec.json.put(Integer.toString(2), descriptionValue);
        }
        codec.writeDate(3, valueDate);
        int debitAccountRefValue = debitAccountRef;
        // Always written, so a debitAccountRef of 0 still appears as key 4 with value 0.
        codec.json.put(Integer.toString(4), debitAccountRefValue);
        String referenceValue = reference;
        if (referenceValue != null) {
            codec.json.put(Integer.toString(6), referenceValue);
        }
        String creditAccountNumberValue = creditAccountNumber;
        if (creditAccountNumberValue != null) {
            codec.json.put(Integer.toString(7), creditAccountNumberValue);
        }
        String infoValue = info;
        if (infoValue != null) {
            codec.json.put(Integer.toString(8), infoValue);
        }
        BigDecimal amountValue = amount;
        if (amountValue != null) {
            // toPlainString avoids exponent form, so an amount of 1E+3 is written as "1000", which
            // parse reads back as the same value.
            codec.json.put(Integer.toString(9), amountValue.toPlainString());
        }
        String currencyValue = currency;
        if (currencyValue != null) {
            codec.json.put(Integer.toString(10), currencyValue);
        }
        codec.writeObject(11, formCode);
        String creditorCityValue = creditorCity;
        if (creditorCityValue != null) {
            codec.json.put(Integer.toString(12), creditorCityValue);
        }
        String sequenceNumberValue = sequenceNumber;
        if (sequenceNumberValue != null) {
            codec.json.put(Integer.toString(13), sequenceNumberValue);
        }
        codec.writeObject(14, paymentState);
        String setNumberValue = setNumber;
        if (setNumberValue != null) {
            codec.json.put(Integer.toString(15), setNumberValue);
        }
        boolean hasTransactionStatementValue = hasTransactionStatement;
        codec.json.put(Integer.toString(16), hasTransactionStatementValue);
        codec.writeDate(17, createdAt);
        String responseMessageValue = responseMessage;
        if (responseMessageValue != null) {
            codec.json.put(Integer.toString(18), responseMessageValue);
        }
        codec.writeObject(19, account);
        codec.writeObject(20, paymentRouteUsed);
        codec.writeObject(21, confirmationType);
    }

    public String creditorName;
    public String description;
    public Calendar valueDate;
    public int debitAccountRef;
    public String reference;
    public String creditAccountNumber;
    public String info;
    public BigDecimal amount;
    public String currency;
    public PaymentType formCode;
    public String creditorCity;
    public String sequenceNumber;
    public AgendaMode paymentState;
    public String setNumber;
    public boolean hasTransactionStatement;
    /**
     * createdAt and account are private and have no accessor in this class, so only parse and the
     * Parcel constructor set them.
     */
    private Calendar createdAt;
    public String responseMessage;
    private PaymentRoute account;
    public PaymentRoute paymentRouteUsed;
    public ConsentStatus confirmationType;

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creditorName);
        dest.writeString(description);
        // A null valueDate is written as 0, the same value as the epoch instant, so both read back
        // alike. Only milliseconds are kept, not the Calendar's time zone.
        dest.writeLong(valueDate == null ? 0 : valueDate.getTime().getTime());
        dest.writeInt(debitAccountRef);
        dest.writeString(reference);
        dest.writeString(creditAccountNumber);
        dest.writeString(info);
        // The parcel carries toString text, which can use exponent form such as "1E+3", unlike the
        // plain text written to JSON.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(currency);
        // writeParcelable also records a null, so readParcelable in the constructor gets null back
        // for an unset nested value.
        dest.writeParcelable(formCode, 0);
        dest.writeString(creditorCity);
        dest.writeString(sequenceNumber);
        dest.writeParcelable(paymentState, 0);
        dest.writeString(setNumber);
        // The boolean goes as 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(hasTransactionStatement ? 1 : 0);
        dest.writeLong(createdAt != null ? createdAt.getTime().getTime() : 0L);
        dest.writeString(responseMessage);
        dest.writeParcelable(account, 0);
        dest.writeParcelable(paymentRouteUsed, 0);
        dest.writeParcelable(confirmationType, 0);
    }

    /**
     * Rebuilds a record by reading the fields in exactly the order writeToParcel wrote them; one
     * step out of order shifts every later read.
     */
    public DataRecord2(Parcel in) {
        creditorName = in.readString();
        description = in.readString();
        valueDate = longToCalendar(in.readLong());
        debitAccountRef = in.readInt();
        reference = in.readString();
        creditAccountNumber = in.readString();
        info = in.readString();
        amount = stringToBigDecimal(in.readString());
        currency = in.readString();
        // This class's loader is passed so readParcelable can find the CREATOR of each nested
        // type.
        formCode = in.readParcelable(getClass().getClassLoader());
        creditorCity = in.readString();
        sequenceNumber = in.readString();
        paymentState = in.readParcelable(getClass().getClassLoader());
        setNumber = in.readString();
        hasTransactionStatement = in.readInt() == 1;
        createdAt = longToCalendar(in.readLong());
        responseMessage = in.readString();
        account = in.readParcelable(getClass().getClassLoader());
        paymentRouteUsed = in.readParcelable(getClass().getClassLoader());
        confirmationType = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<DataRecord2> CREATOR = new Creator() {
        @Override
        public DataRecord2 createFromParcel(Parcel in) {
            return new DataRecord2(in);
        }

        @Override
        public DataRecord2[] newArray(int size) {
            return new DataRecord2[size];
        }
    };
}
