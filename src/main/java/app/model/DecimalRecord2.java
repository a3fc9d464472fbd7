/*
 * Carries a decimal amount, a code string and three flags, and copies them to and from JSON keys
 * "1" to "5" and an Android Parcel. JSON stores the amount as plain text and the parcel stores it
 * as BigDecimal.toString text; both are read back from strings. The three flags are always written
 * in both forms. The parcel constructor reads the five values in the order writeToParcel writes
 * them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public class DecimalRecord2 extends JsonMessage implements Parcelable {

    private BigDecimal amount; // 1

    private String code; // 2

    public boolean approved; // 3

    public boolean enabled; // 4

    public boolean visible; // 5

    /** Populate a message instance from a JSON object. */
    @Override
    public void parse(JsonWrapper json) throws JSONException {

        super.parse(json);

        // A present but non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException, which parse does not catch.
        String amount0 = json.jsonObject.optString(Integer.toString(1), null); // 1

        this.amount   = amount0 == null ?
            null : new BigDecimal(amount0);

        this.code     = json.jsonObject.optString(Integer.toString(2), null); // 2
        // A missing flag reads as false, the value generate writes for an unset flag, so an absent
        // flag and a false flag look the same.
        this.approved = json.jsonObject.optBoolean(Integer.toString(3), false); // 3
        this.enabled  = json.jsonObject.optBoolean(Integer.toString(4), false); // 4
        this.visible  = json.jsonObject.optBoolean(Integer.toString(5), false); // 5
    }


    /** Generate data in a JSON object, using values read from the message fields. */
    @Override
    public void generate(JsonWrapper json) throws JSONException {

        super.generate(json);

        if (this.amount != null) { // 1
            // toPlainString avoids exponent form: an amount of 1E+3 is written as "1000".
            json.jsonObject.put(Integer.toString(1), this.amount.toPlainString()); }

        if (this.code != null) { // 2
            json.jsonObject.put(Integer.toString(2), this.code); }

        json.jsonObject.put(Integer.toString(3), this.approved); // 3
        json.jsonObject.put(Integer.toString(4), this.enabled); // 4
        json.jsonObject.put(Integer.toString(5), this.visible); // 5
    }


    /** Write object data to the specified parcel. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // The parcel uses toString, which may give exponent form such as "1E+3";
        // stringToBigDecimal parses that back in the constructor.
        parcel.writeString(this.amount == null ?
            null : this.amount.toString()); // 1

        parcel.writeString(this.code); // 2
        // Flags travel as ints 1 and 0; the constructor counts only 1 as true.
        parcel.writeInt(this.approved ? 1 : 0); // 3
        parcel.writeInt(this.enabled ? 1 : 0); // 4
        parcel.writeInt(this.visible ? 1 : 0); // 5
    }


    /** Required by Parcelable. */
    @Override
    public int describeContents() {
        return 0;
    }


    /** No-argument constructor. */
    public DecimalRecord2() {
    }


    /** Constructor for creating an instance from data stored in a parcel. */
    public DecimalRecord2(Parcel parcel) {

        this.amount   = stringToBigDecimal(parcel.readString()); // 1
        this.code     = parcel.readString(); // 2
        this.approved = parcel.readInt() == 1; // 3
        this.enabled  = parcel.readInt() == 1; // 4
        this.visible  = parcel.readInt() == 1; // 5
    }


    /** Parcel creator, required by the Parcelable interface. */
    public static final Parcelable.Creator<DecimalRecord2> CREATOR =
        new Parcelable.Creator<DecimalRecord2>() {

            @Override
            public final DecimalRecord2 createFromParcel(android.os.Parcel parcel) {
                return new DecimalRecord2(parcel);
            }

            @Override
            public final DecimalRecord2[] newArray(int size) {
                return new DecimalRecord2[size];
            }
        };

}
