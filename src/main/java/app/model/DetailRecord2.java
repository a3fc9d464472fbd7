/*
 * Adds codes, notes, a platform kind, a decimal amount, an invoice, an account type, a reference
 * and a description to TitledMessage. These fields go to and from JSON under the numeric string
 * keys "3" through "10", and to and from a Parcel. parse and generate call the superclass first
 * and use the same key for each field in both directions. Keys that are absent come back as null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import java.math.BigDecimal;

import org.json.JSONException;

public final class DetailRecord2 extends TitledMessage implements Parcelable {
    public static final Creator<DetailRecord2> CREATOR = new Creator() {
        @Override
        public DetailRecord2 createFromParcel(Parcel parcel) {
            return new DetailRecord2(parcel);
        }
        
        @Override
        public DetailRecord2[] newArray(int size) {
            return new DetailRecord2[size];
        }
    };
    
    public String code;
    
    public String note;
    
    public PlatformKind platform;
    
    public BigDecimal amount;
    
    public Invoice invoice;
    
    public AccountType account;
    
    public String reference;
    
    public String description;
    
    public DetailRecord2() {
    }
    
    /**
     * The order here must match writeToParcel exactly. The amount travels as a string, and each
     * nested object is read with this class's loader.
     */
    public DetailRecord2(Parcel parcel) {
        this.code = parcel.readString();
        this.note = parcel.readString();
        this.platform = (PlatformKind) parcel.readParcelable(getClass().getClassLoader());
        this.amount = stringToBigDecimal(parcel.readString());
        this.invoice = (Invoice) parcel.readParcelable(getClass().getClassLoader());
        this.account = (AccountType) parcel.readParcelable(getClass().getClassLoader());
        this.reference = parcel.readString();
        this.description = parcel.readString();
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
        this.code = jsonWrapper.json.optString(Integer.toString(3), null);
        this.note = jsonWrapper.json.optString(Integer.toString(4), null);
        this.platform = jsonWrapper.readValue(5, PlatformKind.class);
        // The amount is stored in JSON as a decimal string, not a number, so it never passes
        // through a double. A missing key leaves it null.
        String amountText = jsonWrapper.json.optString(Integer.toString(6), null);
        this.amount = amountText != null ? new BigDecimal(amountText) : null;
        // optJSONObject gives null when key "7" is absent or holds something other than an object,
        // and that null is passed on to fromJson.
        this.invoice = JsonWrapper.fromJson(jsonWrapper.json.optJSONObject(Integer.toString(7)), Invoice.class);
        this.account = jsonWrapper.readValue(8, AccountType.class);
        this.reference = jsonWrapper.json.optString(Integer.toString(9), null);
        this.description = jsonWrapper.json.optString(Integer.toString(10), null);
    }
    
    @Override
    public final void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        // Null strings are left out rather than written, so parse turns the missing key back into
        // null.
        if (this.code != null) {
            jsonWrapper.json.put(Integer.toString(3), this.code);
        }
        if (this.note != null) {
            jsonWrapper.json.put(Integer.toString(4), this.note);
        }
        jsonWrapper.putValue(5, this.platform);
        if (this.amount != null) {
            // toPlainString avoids exponent form: 1E+3 is written as "1000", which parse reads
            // back as 1000 with scale 0.
            jsonWrapper.json.put(Integer.toString(6), this.amount.toPlainString());
        }
        jsonWrapper.putObject(7, this.invoice);
        jsonWrapper.putValue(8, this.account);
        if (this.reference != null) {
            jsonWrapper.json.put(Integer.toString(9), this.reference);
        }
        if (this.description != null) {
            jsonWrapper.json.put(Integer.toString(10), this.description);
        }
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.note);
        parcel.writeParcelable(this.platform, 0);
        BigDecimal amount = this.amount;
        // Here toString is used instead, so exponent form such as "1E+3" can appear. A null amount
        // is written as a null string.
        parcel.writeString(amount == null ? null : amount.toString());
        parcel.writeParcelable(this.invoice, 0);
        parcel.writeParcelable(this.account, 0);
        parcel.writeString(this.reference);
        parcel.writeString(this.description);
    }
}
