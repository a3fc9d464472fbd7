/*
 * Holds two optional decimal values, keyed "1" and "2" in JSON and written to a Parcel in that
 * order. Decimals travel as strings in both forms, which keeps their exact digits and scale.
 */
package app.model;

import java.math.BigDecimal;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class LineItem extends BaseJsonModel implements Parcelable {
    public static final int CODE_FIRST = 1;
    public static final int CODE_SECOND = 2;

    public BigDecimal firstValue;
    public BigDecimal secondValue;

    public LineItem() {

    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        String valueString = codec.json.optString(Integer.toString(CODE_FIRST), null);
        // If the string is present but not numeric, the BigDecimal constructor throws
        // NumberFormatException, which escapes parse as an unchecked exception rather than a
        // JSONException.
        this.firstValue = valueString != null ? new BigDecimal(valueString) : null;
        valueString = codec.json.optString(Integer.toString(CODE_SECOND), null);
        this.secondValue = valueString != null ? new BigDecimal(valueString) : null;
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (firstValue != null) {
            // toPlainString avoids exponent notation, so a value such as 1E+3 is written as
            // "1000".
            codec.json.put(Integer.toString(CODE_FIRST), firstValue.toPlainString());
        }
        if (secondValue != null) {
            codec.json.put(Integer.toString(CODE_SECOND), secondValue.toPlainString());
        }
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // toString here may give exponent notation, such as 1E+3, unlike the plain form used for
        // JSON.
        dest.writeString(firstValue == null ? null : firstValue.toString());
        dest.writeString(secondValue == null ? null : secondValue.toString());
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them.
     */
    public LineItem(Parcel parcel) {
        firstValue = stringToBigDecimal(parcel.readString());
        secondValue = stringToBigDecimal(parcel.readString());
    }

    public static final Creator<LineItem> CREATOR = new Creator() {
        @Override
        public LineItem createFromParcel(Parcel parcel) {
            return new LineItem(parcel);
        }
        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };
}
