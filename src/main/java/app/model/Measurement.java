/*
 * Carries a scale, a decimal value and a unit alongside the TitledMessage fields, and converts
 * them to and from JSON keyed by numeric IDs and an Android Parcel. The decimal travels as text in
 * both formats, so it never passes through a double.
 */
package app.model;

import java.math.BigDecimal;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class Measurement extends TitledMessage implements Parcelable {

    public int scale;
    public BigDecimal value;
    public String unit;

    public Measurement() {}

    public Measurement(Parcel in) {
        scale = in.readInt();
        value = stringToBigDecimal(in.readString());
        unit = in.readString();
    }

    // IDs of the fields in the JSON blob.
    private static class F {
        static final int SCALE = 3;
        static final int VALUE = 4;
        static final int UNIT = 5;
    }

    @Override
    public final void parse(JsonWrapper json) throws JSONException {
        super.parse(json);
        // generate always writes scale, so a 0 here means a stored zero or an entry that is
        // missing or not a number.
        scale = json.json.optInt(Integer.toString(F.SCALE), 0);
        String valueString = json.json.optString(Integer.toString(F.VALUE), null);
        // If the stored text is not a decimal number, new BigDecimal throws NumberFormatException,
        // and parse does not catch it.
        value = (valueString != null) ? new BigDecimal(valueString) : null;
        unit = json.json.optString(Integer.toString(F.UNIT), null);
    }

    @Override
    public final void generate(JsonWrapper json) throws JSONException {
        super.generate(json);
        json.json.put(Integer.toString(F.SCALE), scale);
        if (value != null) {
            // toPlainString never uses exponent form, so a value of 1E+3 is written as 1000.
            json.json.put(Integer.toString(F.VALUE), value.toPlainString());
        }
        if (unit != null) {
            json.json.put(Integer.toString(F.UNIT), unit);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scale);
        // The parcel uses toString, which keeps exponent form and therefore the scale: 1E+3 stays
        // 1E+3 instead of becoming 1000.
        dest.writeString((value == null) ? null : value.toString());
        dest.writeString(unit);
    }

    public static final Creator<Measurement> CREATOR = new Creator<Measurement>() {

        @Override
        public Measurement createFromParcel(Parcel in) {
            return new Measurement(in);
        }

        @Override
        public Measurement[] newArray(int size) {
            return new Measurement[size];
        }
    };
}
