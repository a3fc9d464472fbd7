package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

/**
 * Keys 1 to 9 with 8 unused. generate writes each field under the same key parse reads it from.
 */
public class MeasurementRecord2 extends JsonMessage implements Parcelable {

    public MeasurementRecord2() {
    }

    @Override
    public void parse(JsonWrapper codec) throws JSONException {
        super.parse(codec);
        unit = codec.json.optString(Integer.toString(1), null);
        type = codec.readObject(2, AccountType2.class);
        // count has no null state: a missing key reads as 0, and generate always writes it.
        count = codec.json.optInt(Integer.toString(3), 0);
        code = codec.json.optString(Integer.toString(4), null);
        item = codec.readObject(5, ItemRecord3.class);
        {
            // Bounds are exchanged as decimal text. Invalid text makes the BigDecimal constructor
            // throw NumberFormatException out of parse.
            String minText = codec.json.optString(Integer.toString(6), null);
            lowAmount = minText != null ? new BigDecimal(minText) : null;
        }
        {
            String maxText = codec.json.optString(Integer.toString(7), null);
            highAmount = maxText != null ? new BigDecimal(maxText) : null;
        }
        description = codec.json.optString(Integer.toString(9), null);
    }

    @Override
    public void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        String unitValue = unit;
        if (unitValue != null) {
            codec.json.put(Integer.toString(1), unitValue);
        }
        codec.writeObject(2, type);
        int countValue = count;
        codec.json.put(Integer.toString(3), countValue);
        String codeValue = code;
        if (codeValue != null) {
            codec.json.put(Integer.toString(4), codeValue);
        }
        codec.writeObject(5, item);
        BigDecimal minimum = lowAmount;
        if (minimum != null) {
            // toPlainString keeps exponents out of JSON. A minimum of 0.00000001 is written as
            // "0.00000001", where toString would give "1E-8".
            codec.json.put(Integer.toString(6), minimum.toPlainString());
        }
        BigDecimal maximum = highAmount;
        if (maximum != null) {
            codec.json.put(Integer.toString(7), maximum.toPlainString());
        }
        String descriptionValue = description;
        if (descriptionValue != null) {
            codec.json.put(Integer.toString(9), descriptionValue);
        }
    }

    public String unit;
    public AccountType2 type;
    public int count;
    public String code;
    public ItemRecord3 item;
    public BigDecimal lowAmount;
    public BigDecimal highAmount;
    public String description;

    /**
     * Parcelable implementation
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unit);
        dest.writeParcelable(type, 0);
        dest.writeInt(count);
        dest.writeString(code);
        dest.writeParcelable(item, 0);
        // The parcel uses toString, so the same value travels as "1E-8", and stringToBigDecimal
        // must accept exponent form. A null bound is written as a null string.
        dest.writeString(lowAmount == null ? null : lowAmount.toString());
        dest.writeString(highAmount == null ? null : highAmount.toString());
        dest.writeString(description);
    }

    /**
     * Reads in writeToParcel order; both BigDecimal slots may carry null strings.
     */
    public MeasurementRecord2(Parcel in) {
        unit = in.readString();
        type = in.readParcelable(getClass().getClassLoader());
        count = in.readInt();
        code = in.readString();
        item = in.readParcelable(getClass().getClassLoader());
        lowAmount = stringToBigDecimal(in.readString());
        highAmount = stringToBigDecimal(in.readString());
        description = in.readString();
    }

    public static final Creator<MeasurementRecord2> CREATOR = new Creator() {
        @Override
        public MeasurementRecord2 createFromParcel(Parcel in) {
            return new MeasurementRecord2(in);
        }

        @Override
        public MeasurementRecord2[] newArray(int size) {
            return new MeasurementRecord2[size];
        }
    };
}
