package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public class ParcelableAmount extends BaseJsonModel implements Parcelable {
    public BigDecimal amount;
    public String currency;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        String amount = codec.json.optString(Integer.toString(1), null);
        // new BigDecimal throws NumberFormatException on text that is not a number; a missing key
        // gives a null amount.
        this.amount = (amount != null) ? new BigDecimal(amount) : null;
        currency = codec.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        BigDecimal amount = this.amount;
        if (amount != null) {
            // toPlainString avoids exponent form: a value of 1E+3 is written as "1000".
            codec.json.put(Integer.toString(1), amount.toPlainString());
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
        BigDecimal amount = this.amount;
        // The parcel uses toString, so exponent forms such as "1E+3" can appear here, unlike in
        // the JSON.
        parcel.writeString(amount == null ? null : amount.toString());
        parcel.writeString(this.currency);
    }

    public ParcelableAmount(Parcel parcel) {
        super();
        // Reads amount then currency, the order writeToParcel wrote them.
        this.amount = stringToBigDecimal(parcel.readString());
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
