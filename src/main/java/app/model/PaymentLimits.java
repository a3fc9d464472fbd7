/*
 * Holds two flags and two decimal amounts, exchanged with JSON keys 1 to 4 and with a Parcel.
 * Amounts are text on both paths: JSON gets toPlainString and the Parcel gets toString. Each side
 * rebuilds a BigDecimal from the string, so no value passes through double.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public class PaymentLimits extends BaseJsonModel implements Parcelable {

    private boolean addLimitsExcess;
    private boolean reversePersistent;
    private BigDecimal setOriginalGuard;
    private BigDecimal setOutputs2;

    @Override
    public void parse(JsonCodec jsonCodec) throws JSONException {
        super.parse(jsonCodec);
        // Missing flag keys read as false.
        addLimitsExcess     =  jsonCodec.json.optBoolean(Integer.toString(1), false);
        reversePersistent =  jsonCodec.json.optBoolean(Integer.toString(2), false);
        String originalGuard = jsonCodec.json.optString(Integer.toString(3), null);
        // A present key 3 is parsed with new BigDecimal, which throws NumberFormatException for
        // text that is not a decimal, such as "abc". An absent key leaves the field null.
        setOriginalGuard     = originalGuard != null ? new BigDecimal(originalGuard) : null;
        String outputs2      = jsonCodec.json.optString(Integer.toString(4), null);
        setOutputs2          = outputs2 != null ? new BigDecimal(outputs2) : null;
    }

    @Override
    public void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);
        // Both flags are always written, so after a round trip false and absent cannot be told
        // apart.
        jsonCodec.json.put(Integer.toString(1), addLimitsExcess);
        jsonCodec.json.put(Integer.toString(2), reversePersistent);
        if (setOriginalGuard != null) {
            // toPlainString avoids exponent notation; for example, 1E+3 is written as "1000".
            jsonCodec.json.put(Integer.toString(3), setOriginalGuard.toPlainString());
        }
        if (setOutputs2 != null) {
            jsonCodec.json.put(Integer.toString(4), setOutputs2.toPlainString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt(addLimitsExcess ? 1 : 0);
        dest.writeInt(reversePersistent ? 1 : 0);
        dest.writeString(setOriginalGuard == null ? null : setOriginalGuard.toString());
        dest.writeString(setOutputs2 == null ? null : setOutputs2.toString());
    }

    public PaymentLimits(){}

    public PaymentLimits(Parcel in){
        addLimitsExcess   = in.readInt() == 1;
        reversePersistent = in.readInt() == 1;
        setOriginalGuard   = stringToBigDecimal(in.readString());
        setOutputs2        = stringToBigDecimal(in.readString());
    }

    public static final Creator<PaymentLimits> CREATOR = new Creator<PaymentLimits>() {
        @Override
        public PaymentLimits createFromParcel(Parcel in) {
            return new PaymentLimits(in);
        }

        @Override
        public PaymentLimits[] newArray(int size) {
            return new PaymentLimits[size];
        }
    };
}
