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

    public BaseRecord2 record;
    public BigDecimal amount;
    public BigDecimal limit;
    public List<Attachment2> attachments;

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        record = JsonCodec.fromJson(p.json.optJSONObject("1"), BaseRecord2.class);
        // Amounts are kept as strings to stay exact. A non-numeric value makes new BigDecimal
        // throw NumberFormatException.
        String s = p.json.optString("2", null);
        if (s != null) amount = new BigDecimal(s); else amount = null;
        String t = p.json.optString("3", null);
        if (t != null) limit = new BigDecimal(t); else limit = null;
        attachments = JsonCodec.fromJsonList(p.json.optJSONArray("4"), Attachment2.class);
    }

    @Override
    public void generate(JsonCodec g) throws JSONException {
        super.generate(g);
        g.putEntity(1, record);
        // toPlainString keeps exponent notation out of the JSON; for example, 1E+3 is written as
        // "1000".
        if (amount != null) g.json.put("2", amount.toPlainString());
        if (limit != null) g.json.put("3", limit.toPlainString());
        if (attachments != null) g.json.put("4", JsonCodec.toJson(attachments));
    }

    public AmountRecord2() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(record, 0);
        // toString may use exponent notation ("1E+3"). BigDecimal(String) accepts that form, so
        // the value round-trips.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(limit == null ? null : limit.toString());
        dest.writeTypedList(attachments);
    }

    public AmountRecord2(Parcel in) {
        // Field order here must match writeToParcel: record, amount, limit, then attachments.
        record = in.readParcelable(getClass().getClassLoader());
        amount = stringToBigDecimal(in.readString());
        limit = stringToBigDecimal(in.readString());
        attachments = in.createTypedArrayList(Attachment2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
