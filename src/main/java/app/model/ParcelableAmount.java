/*
 * Holds a decimal amount and a currency string, moved as JSON keys "1" and "2" through JsonCodec
 * and as two strings in an Android parcel. The amount is kept as text in both forms, so the
 * BigDecimal keeps its exact digits and scale. parse and generate run the superclass step first,
 * and null fields are left out of the JSON.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public class ParcelableAmount extends BaseJsonModel implements Parcelable {
    public BigDecimal value;
    public String currency;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        String value = codec.json.optString(Integer.toString(1), null);
        // new BigDecimal throws NumberFormatException on text that is not a number; a missing key
        // gives a null value.
        this.value = (value != null) ? new BigDecimal(value) : null;
        currency = codec.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        BigDecimal value = this.value;
        if (value != null) {
            // toPlainString avoids exponent notation, so a BigDecimal equal to 1E+3 is written to
            // JSON as "1000".
            codec.json.put(Integer.toString(1), value.toPlainString());
        }
        String currency = this.currency;
        if (currency != null) {
            codec.json.put(Integer.toString(2), currency);
        }
    }

    public ParcelableAmount() {
    }

/*
 * parcelable stuff
 */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        BigDecimal value = this.value;
        // The parcel uses toString instead, so the same value travels as "1E+3"; a null amount
        // becomes a null string.
        parcel.writeString(value == null ? null : value.toString());
        parcel.writeString(this.currency);
    }

    public ParcelableAmount(Parcel parcel) {
        super();
        // Reads value then currency, the order writeToParcel wrote them.
        this.value = stringToBigDecimal(parcel.readString());
        this.currency = parcel.readString();
    }

    public static final Parcelable.Creator<ParcelableAmount> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableAmount(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableAmount[i];
        }
    };
}
