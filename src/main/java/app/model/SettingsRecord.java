/*
 * Holds payment-style fields that travel two ways: through an Android Parcel, and through a JSON
 * object wrapped by JsonWrapper under the numeric string keys "3" to "16". parse and generate
 * mirror each other and call the superclass first. The Parcel constructor and writeToParcel are
 * positional, so both must handle the same fields in the same order. The amount is sent as
 * BigDecimal text and the date as epoch milliseconds.
 */
package app.model;

import android.os.Parcel;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class SettingsRecord extends TitledMessage implements android.os.Parcelable {
    public String label;
    public BigDecimal amount;
    public String currency;
    public String reference;
    public String description;
    public String merchant;
    public int status;
    public String account;
    public Calendar date;
    public String note;
    public String icon;
    public PaymentType type;
    public String counterparty;
    public boolean recurring;

    /**
     * Parcelable {@link SettingsRecord} creator.
     */
    public static final Creator<SettingsRecord> CREATOR = new Creator<>() {
        @Override
        public SettingsRecord createFromParcel(Parcel source) {
            return new SettingsRecord(source);
        }

        @Override
        public SettingsRecord[] newArray(int size) {
            // The returned array is filled with nulls, as Java arrays are.
            return new SettingsRecord[size];
        }
    };

    /**
     * Creates new instance.
     */
    public SettingsRecord() {
    }

    /**
     * Creates new instance from a {@link Parcel}.
     *
     * @param src source parcel
     */
    public SettingsRecord(Parcel src) {
        // Reads must match the order of writeToParcel exactly; a reordered read would silently put
        // one field's data into another or misread kinds.
        label = src.readString();
        // The amount arrives as BigDecimal.toString text, or null, and is converted back by
        // stringToBigDecimal.
        amount = stringToBigDecimal(src.readString());
        currency = src.readString();
        reference = src.readString();
        description = src.readString();
        merchant = src.readString();
        status = src.readInt();
        // The nested type is read with this class's loader.
        type = src.readParcelable(getClass().getClassLoader());
        account = src.readString();
        counterparty = src.readString();
        // The flag is stored as the int 1 or 0.
        recurring = src.readInt() == 1;
        // The date arrives as epoch milliseconds; a null date was written as 0.
        date = longToCalendar(src.readLong());
        note = src.readString();
        icon = src.readString();
    }

    @Override
    public void parse(JsonWrapper serializer) throws JSONException {
        super.parse(serializer);
        // A null fallback means an absent key leaves the field null rather than an empty string.
        label = serializer.json.optString(Integer.toString(3), null);
        var sAmount = serializer.json.optString(Integer.toString(4), null);
        // new BigDecimal throws NumberFormatException for malformed text such as "12,5".
        amount = sAmount != null ? new BigDecimal(sAmount) : null;
        currency = serializer.json.optString(Integer.toString(5), null);
        reference = serializer.json.optString(Integer.toString(6), null);
        description = serializer.json.optString(Integer.toString(7), null);
        merchant = serializer.json.optString(Integer.toString(8), null);
        // An absent status reads as 0, and an absent recurring flag below reads as false.
        status = serializer.json.optInt(Integer.toString(9), 0);
        type = serializer.readObject(10, PaymentType.class);
        account = serializer.json.optString(Integer.toString(11), null);
        counterparty = serializer.json.optString(Integer.toString(12), null);
        recurring = serializer.json.optBoolean(Integer.toString(13), false);
        date = serializer.readCalendar(14);
        note = serializer.json.optString(Integer.toString(15), null);
        icon = serializer.json.optString(Integer.toString(16), null);
    }

    @Override
    public void generate(JsonWrapper tojson) throws JSONException {
        super.generate(tojson);
        // Null strings are left out, so parse reads them back as null.
        if (label != null) {
            tojson.json.put(Integer.toString(3), label);
        }
        if (amount != null) {
            // toPlainString avoids exponent form: a value of 1E+3 is written as "1000".
            tojson.json.put(Integer.toString(4), amount.toPlainString());
        }
        if (currency != null) {
            tojson.json.put(Integer.toString(5), currency);
        }
        if (reference != null) {
            tojson.json.put(Integer.toString(6), reference);
        }
        if (description != null) {
            tojson.json.put(Integer.toString(7), description);
        }
        if (merchant != null) {
            tojson.json.put(Integer.toString(8), merchant);
        }
        // Status and recurring are written even at their defaults, unlike the optional strings.
        tojson.json.put(Integer.toString(9), status);
        tojson.writeObject(10, type);
        if (account != null) {
            tojson.json.put(Integer.toString(11), account);
        }
        if (counterparty != null) {
            tojson.json.put(Integer.toString(12), counterparty);
        }
        tojson.json.put(Integer.toString(13), recurring);
        tojson.writeCalendar(14, date);
        if (note != null) {
            tojson.json.put(Integer.toString(15), note);
        }
        if (icon != null) {
            tojson.json.put(Integer.toString(16), icon);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        // toString may produce exponent form such as "1E+3", which the Parcel constructor converts
        // back.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(currency);
        dest.writeString(reference);
        dest.writeString(description);
        dest.writeString(merchant);
        dest.writeInt(status);
        dest.writeParcelable(type, 0);
        dest.writeString(account);
        dest.writeString(counterparty);
        dest.writeInt(recurring ? 1 : 0);
        // A null date becomes 0; otherwise Calendar goes to Date and then to epoch milliseconds.
        dest.writeLong(date == null ? 0 : date.getTime().getTime());
        dest.writeString(note);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
