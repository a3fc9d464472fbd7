/*
 * Carries one category's amount and historic amount and converts them to JSON keyed by number and
 * to a Parcel. In both forms the amounts travel as strings and come back through
 * stringToBigDecimal, while the category is a nested BaseRecord2. The Parcel constructor must read
 * in the order writeToParcel writes: category, amount, then historic amount.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

/**
 * The amounts of one category in a period: key 1 category, 2 amount, 3 historic amount.
 */
public class Attachment2 extends BaseJsonModel implements Parcelable {

    public BaseRecord2 category;
    public BigDecimal amount;
    public BigDecimal historicAmount;

    public Attachment2() {
    }

    public Attachment2(Parcel in) {
        category = in.readParcelable(getClass().getClassLoader());
        amount = stringToBigDecimal(in.readString());
        historicAmount = stringToBigDecimal(in.readString());
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        category = codec.getObject(1, BaseRecord2.class);
        // optString with a null fallback returns null for a missing key, leaving
        // stringToBigDecimal to decide what a missing amount becomes.
        amount = stringToBigDecimal(codec.json.optString(Integer.toString(2), null));
        historicAmount = stringToBigDecimal(codec.json.optString(Integer.toString(3), null));
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.putObject(1, category);
        if (amount != null) {
            // toPlainString avoids exponent notation, so a value held as 1E+3 is sent as 1000.
            codec.json.put(Integer.toString(2), amount.toPlainString());
        }
        if (historicAmount != null) {
            codec.json.put(Integer.toString(3), historicAmount.toPlainString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(category, flags);
        // Null amounts are written as null strings, so the read order stays aligned.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(historicAmount == null ? null : historicAmount.toString());
    }

    public static final Creator<Attachment2> CREATOR = new Creator<Attachment2>() {
        @Override
        public Attachment2 createFromParcel(Parcel in) {
            return new Attachment2(in);
        }

        @Override
        public Attachment2[] newArray(int size) {
            return new Attachment2[size];
        }
    };
}
