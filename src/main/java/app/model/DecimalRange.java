/*
 * Describes a numeric range as optional BigDecimal bounds plus precision and scale ints. The
 * bounds travel as strings both in JSON (keys "3" and "4") and in the parcel; precision and scale
 * use keys "5" and "6". Nothing here checks that minValue is below maxValue or that the bounds fit
 * the precision and scale.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public final class DecimalRange extends BaseJsonEntity implements Parcelable {

    public BigDecimal minValue;
    public BigDecimal maxValue;
    public int precision;
    public int scale;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        String minText = codec.json.optString(Integer.toString(3), null);
        // new BigDecimal throws NumberFormatException if the stored text is not a decimal number,
        // and that exception is not a JSONException.
        this.minValue = minText != null ? new BigDecimal(minText) : null;
        String maxText = codec.json.optString(Integer.toString(4), null);
        this.maxValue = maxText != null ? new BigDecimal(maxText) : null;
        this.precision = codec.json.optInt(Integer.toString(5), 0);
        this.scale = codec.json.optInt(Integer.toString(6), 0);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (this.minValue != null) {
            // toPlainString avoids exponent notation in JSON, but it can change the scale: 1E+3 is
            // written as "1000" and parses back with scale 0 instead of -3.
            codec.json.put(Integer.toString(3), this.minValue.toPlainString());
        }
        if (this.maxValue != null) {
            codec.json.put(Integer.toString(4), this.maxValue.toPlainString());
        }
        codec.json.put(Integer.toString(5), this.precision);
        codec.json.put(Integer.toString(6), this.scale);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // toString keeps the exact scale, using exponent form such as 1E+3 when needed, and a null
        // bound is written as a null string.
        dest.writeString(this.minValue == null ? null : this.minValue.toString());
        dest.writeString(this.maxValue == null ? null : this.maxValue.toString());
        dest.writeInt(this.precision);
        dest.writeInt(this.scale);
    }

    public DecimalRange() {
        super();
    }

    /**
     * The reads follow the write order exactly: min, max, precision, scale.
     */
    public DecimalRange(Parcel src) {
        this.minValue = stringToBigDecimal(src.readString());
        this.maxValue = stringToBigDecimal(src.readString());
        this.precision = src.readInt();
        this.scale = src.readInt();
    }

    public static final Parcelable.Creator<DecimalRange> CREATOR = new Parcelable.Creator<DecimalRange>() {
        @Override
        public DecimalRange createFromParcel(Parcel in) {
            return new DecimalRange(in);
        }

        @Override
        public DecimalRange[] newArray(int size) {
            return new DecimalRange[size];
        }
    };
}
