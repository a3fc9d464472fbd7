/*
 * Pairs a category record with a current and a historic decimal amount and a list of attachments,
 * converting them to and from JSON keys "1" to "4" and an Android Parcel. The amounts travel as
 * strings in both forms, so BigDecimal keeps its exact value instead of passing through a double.
 * Nested values go through JsonCodec helpers on the JSON side and through readParcelable or typed
 * lists on the Parcel side.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;

public class AmountRecord2 extends BaseJsonModel implements Parcelable {

    public static final Creator<AmountRecord2> CREATOR = new Creator<AmountRecord2>() {
        @Override
        public AmountRecord2 createFromParcel(Parcel in) {
            return new AmountRecord2(in);
        }

        @Override
        public AmountRecord2[] newArray(int size) {
            return new AmountRecord2[size];
        }
    };

    public BaseRecord2 category;
    public BigDecimal amount;
    public BigDecimal historicAmount;
    public List<Attachment2> details;

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        category = JsonCodec.fromJson(p.json.optJSONObject("1"), BaseRecord2.class);
        String s = p.json.optString("2", null);
        // A present but non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException, which parse does not catch.
        if (s != null) amount = new BigDecimal(s); else amount = null;
        String t = p.json.optString("3", null);
        if (t != null) historicAmount = new BigDecimal(t); else historicAmount = null;
        details = JsonCodec.fromJsonList(p.json.optJSONArray("4"), Attachment2.class);
    }

    @Override
    public void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        g.putEntity(1, category);
        // toPlainString avoids exponent notation, so a value of 1E+3 is written as "1000".
        if (amount != null) g.json.put("2", amount.toPlainString());
        if (historicAmount != null) g.json.put("3", historicAmount.toPlainString());
        if (details != null) g.json.put("4", JsonCodec.toJson(details));
    }

    public AmountRecord2() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(category, 0);
        // Here toString is used, which can give exponent form such as "1E+3"; a null amount is
        // written as a null string.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(historicAmount == null ? null : historicAmount.toString());
        dest.writeTypedList(details);
    }

    public AmountRecord2(Parcel in) {
        // Field order here must match writeToParcel: category, amount, historicAmount, then details.
        category = in.readParcelable(getClass().getClassLoader());
        amount = stringToBigDecimal(in.readString());
        historicAmount = stringToBigDecimal(in.readString());
        details = in.createTypedArrayList(Attachment2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
