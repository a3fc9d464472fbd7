/*
 * Holds a record of 25 fields: references, three enums, two amounts with currencies, three dates,
 * and party and location strings. It converts the record both ways between JSON and a Parcel.
 * parse and generate use string keys "1" to "25", one per field in declaration order; absent keys
 * become null and null fields are not written. writeToParcel and the Parcel constructor must walk
 * the fields in the same order, because a Parcel carries no field names. Amounts travel as decimal
 * strings and dates as epoch milliseconds.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class Listing extends BaseJsonModel implements Parcelable {
    public static final Parcelable.Creator<Listing> CREATOR = new Parcelable.Creator<Listing>() {
        @Override
        public Listing createFromParcel(final Parcel in) {
            return new Listing(in);
        }

        @Override
        public Listing[] newArray(final int providerTransactionId) {
            return new Listing[providerTransactionId];
        }
    };

    public String accountServiceRef;

    public ParcelEnum category;

    public BigDecimal amount;

    public String currency;

    public PhotoGallery type;

    public Calendar postingDate;

    public Calendar bookingDate;

    public Calendar valueDate;

    public String description;

    public String country;

    public String city;

    public String address;

    public TransactionType code;

    public String name;

    public String accountNumber;

    public String bankCode;

    public String website;

    public String additionalInfo;

    public String mandateId;

    public String status;

    public String endToEndId;

    public BigDecimal newBalanceAmount;

    public String newBalanceCurrency;

    public String providerTransactionId;

    public String creditorId;


    @Override
    public void parse(final JsonWrapper jwr) throws JSONException {
        super.parse(jwr);
        accountServiceRef = jwr.json.optString(Integer.toString(1), null);
        // Enum fields go through the wrapper's optEnum and putEnum, so how an enum is spelled in
        // JSON is decided by JsonWrapper, not here.
        category = jwr.optEnum(2, ParcelEnum.class);
        final String amountStr = jwr.json.optString(Integer.toString(3), null);
        // A malformed amount string makes new BigDecimal throw NumberFormatException. That
        // exception escapes parse even though only JSONException is declared.
        amount = amountStr != null ? new BigDecimal(amountStr) : null;
        currency = jwr.json.optString(Integer.toString(4), null);
        type = jwr.optEnum(5, PhotoGallery.class);
        // The three dates use optSimpleDate and putSimpleDate, which fix the date text format in
        // one place for both directions.
        postingDate = jwr.optSimpleDate(6);
        bookingDate = jwr.optSimpleDate(7);
        valueDate = jwr.optSimpleDate(8);
        description = jwr.json.optString(Integer.toString(9), null);
        country = jwr.json.optString(Integer.toString(10), null);
        city = jwr.json.optString(Integer.toString(11), null);
        address = jwr.json.optString(Integer.toString(12), null);
        code = jwr.optEnum(13, TransactionType.class);
        name = jwr.json.optString(Integer.toString(14), null);
        accountNumber = jwr.json.optString(Integer.toString(15), null);
        bankCode = jwr.json.optString(Integer.toString(16), null);
        website = jwr.json.optString(Integer.toString(17), null);
        additionalInfo = jwr.json.optString(Integer.toString(18), null);
        mandateId = jwr.json.optString(Integer.toString(19), null);
        status = jwr.json.optString(Integer.toString(20), null);
        endToEndId = jwr.json.optString(Integer.toString(21), null);
        final String newBalanceAmountStr = jwr.json.optString(Integer.toString(22), null);
        // Same rule as amount: an absent key gives null, and unparsable text throws.
        newBalanceAmount = newBalanceAmountStr != null ? new BigDecimal(newBalanceAmountStr) : null;
        newBalanceCurrency = jwr.json.optString(Integer.toString(23), null);
        providerTransactionId = jwr.json.optString(Integer.toString(24), null);
        creditorId = jwr.json.optString(Integer.toString(25), null);
    }


    @Override
    public void generate(final JsonWrapper jwr) throws JSONException {
        super.generate(jwr);
        // Each string field is put only when non-null, so generate followed by parse restores
        // nulls as nulls instead of as some placeholder.
        if (accountServiceRef != null) {
            jwr.json.put(Integer.toString(1), accountServiceRef);
        }
        // putEnum receives category even when it is null, leaving any null handling to
        // JsonWrapper.
        jwr.putEnum(2, category);
        if (amount != null) {
            // toPlainString avoids exponent form, so an amount of 1E+3 is written as "1000" and 2.50
            // stays "2.50".
            jwr.json.put(Integer.toString(3), amount.toPlainString());
        }
        if (currency != null) {
            jwr.json.put(Integer.toString(4), currency);
        }
        jwr.putEnum(5, type);
        jwr.putSimpleDate(6, postingDate);
        jwr.putSimpleDate(7, bookingDate);
        jwr.putSimpleDate(8, valueDate);
        if (description != null) {
            jwr.json.put(Integer.toString(9), description);
        }
        if (country != null) {
            jwr.json.put(Integer.toString(10), country);
        }
        if (city != null) {
            jwr.json.put(Integer.toString(11), city);
        }
        if (address != null) {
            jwr.json.put(Integer.toString(12), address);
        }
        jwr.putEnum(13, code);
        if (name != null) {
            jwr.json.put(Integer.toString(14), name);
        }
        if (accountNumber != null) {
            jwr.json.put(Integer.toString(15), accountNumber);
        }
        if (bankCode != null) {
            jwr.json.put(Integer.toString(16), bankCode);
        }
        if (website != null) {
            jwr.json.put(Integer.toString(17), website);
        }
        if (additionalInfo != null) {
            jwr.json.put(Integer.toString(18), additionalInfo);
        }
        if (mandateId != null) {
            jwr.json.put(Integer.toString(19), mandateId);
        }
        if (status != null) {
            jwr.json.put(Integer.toString(20), status);
        }
        if (endToEndId != null) {
            jwr.json.put(Integer.toString(21), endToEndId);
        }
        if (newBalanceAmount != null) {
            jwr.json.put(Integer.toString(22), newBalanceAmount.toPlainString());
        }
        if (newBalanceCurrency != null) {
            jwr.json.put(Integer.toString(23), newBalanceCurrency);
        }
        if (providerTransactionId != null) {
            jwr.json.put(Integer.toString(24), providerTransactionId);
        }
        if (creditorId != null) {
            jwr.json.put(Integer.toString(25), creditorId);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(accountServiceRef);
        // writeParcelable records the enum's class along with its data, so the matching
        // readParcelable in the constructor can locate its creator through the given class loader.
        dest.writeParcelable(category, 0);
        // toString keeps the exact scale, so 1E+3 goes into the parcel as "1E+3". The JSON path's
        // toPlainString gives "1000", which parses back with scale 0; that value is equal by
        // compareTo but not by equals.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(currency);
        dest.writeParcelable(type, 0);
        // Missing dates are written as 0
        dest.writeLong(postingDate == null ? 0L : postingDate.getTime().getTime());
        dest.writeLong(bookingDate == null ? 0L : bookingDate.getTime().getTime());
        dest.writeLong(valueDate == null ? 0L : valueDate.getTime().getTime());
        dest.writeString(description);
        dest.writeString(country);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeParcelable(code, 0);
        dest.writeString(name);
        dest.writeString(accountNumber);
        dest.writeString(bankCode);
        dest.writeString(website);
        dest.writeString(additionalInfo);
        dest.writeString(mandateId);
        dest.writeString(status);
        dest.writeString(endToEndId);
        // Same string form as amount, with null written for a missing balance so the read side
        // gets null back.
        dest.writeString(newBalanceAmount == null ? null : newBalanceAmount.toString());
        dest.writeString(newBalanceCurrency);
        dest.writeString(providerTransactionId);
        dest.writeString(creditorId);
    }


    public Listing() {}


    /**
     * Each read must line up with the matching write in writeToParcel; adding a field to one
     * method but not the other shifts every later value.
     */
    public Listing(final Parcel parcel) {
        accountServiceRef = parcel.readString();
        category = parcel.readParcelable(getClass().getClassLoader());
        // The string may be null, because writeToParcel writes null for a missing amount, and
        // stringToBigDecimal receives it as is.
        amount = stringToBigDecimal(parcel.readString());
        currency = parcel.readString();
        type = parcel.readParcelable(getClass().getClassLoader());
        // longToCalendar gets the raw millisecond value, including the 0 that stands for a missing
        // date.
        postingDate = longToCalendar(parcel.readLong());
        bookingDate = longToCalendar(parcel.readLong());
        valueDate = longToCalendar(parcel.readLong());
        description = parcel.readString();
        country = parcel.readString();
        city = parcel.readString();
        address = parcel.readString();
        // The class loader lets readParcelable resolve the TransactionType creator from the class
        // name that writeParcelable stored.
        code = parcel.readParcelable(getClass().getClassLoader());
        name = parcel.readString();
        accountNumber = parcel.readString();
        bankCode = parcel.readString();
        website = parcel.readString();
        additionalInfo = parcel.readString();
        mandateId = parcel.readString();
        status = parcel.readString();
        endToEndId = parcel.readString();
        // Decodes the balance from the toString form written earlier, so its scale matches the
        // value that was parcelled.
        newBalanceAmount = stringToBigDecimal(parcel.readString());
        newBalanceCurrency = parcel.readString();
        providerTransactionId = parcel.readString();
        creditorId = parcel.readString();
    }

}
