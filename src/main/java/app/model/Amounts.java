package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public class Amounts extends JsonMessage implements Parcelable {
    private long timestamp;
    public BigDecimal total;
    private BigDecimal paid;
    private BigDecimal tax;
    public BigDecimal discount;

    @Override
    public void parse(JsonWrapper paramJsonWrapper) throws JSONException {
        super.parse(paramJsonWrapper);
        // A missing key gives 0, and generate always writes the timestamp, so absence comes back
        // as an explicit 0.
        this.timestamp = paramJsonWrapper.json.optLong(Integer.toString(1), 0L);
        // Each amount travels as a decimal string, not a JSON number, so no precision is lost to
        // double. A non-numeric string makes new BigDecimal throw NumberFormatException.
        String paramJsonWrapperStr = paramJsonWrapper.json.optString(Integer.toString(2), null);
        this.total = paramJsonWrapperStr != null ? new BigDecimal(paramJsonWrapperStr) : null;
        paramJsonWrapperStr = paramJsonWrapper.json.optString(Integer.toString(3), null);
        this.paid = paramJsonWrapperStr != null ? new BigDecimal(paramJsonWrapperStr) : null;
        paramJsonWrapperStr = paramJsonWrapper.json.optString(Integer.toString(4), null);
        this.tax = paramJsonWrapperStr != null ? new BigDecimal(paramJsonWrapperStr) : null;
        paramJsonWrapperStr = paramJsonWrapper.json.optString(Integer.toString(5), null);
        this.discount = paramJsonWrapperStr != null ? new BigDecimal(paramJsonWrapperStr) : null;
    }

    @Override
    public void generate(JsonWrapper paramJsonWrapper) throws JSONException {
        super.generate(paramJsonWrapper);
        long l = this.timestamp;
        paramJsonWrapper.json.put(Integer.toString(1), l);
        if (this.total != null) {
            // toPlainString never uses exponent notation: a value of 1E+3 is sent as "1000".
            paramJsonWrapper.json.put(Integer.toString(2), this.total.toPlainString());
        }
        if (this.paid != null) {
            paramJsonWrapper.json.put(Integer.toString(3), this.paid.toPlainString());
        }
        if (this.tax != null) {
            paramJsonWrapper.json.put(Integer.toString(4), this.tax.toPlainString());
        }
        if (this.discount != null) {
            paramJsonWrapper.json.put(Integer.toString(5), this.discount.toPlainString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeLong(this.timestamp);
        // The parcel uses toString, which may use exponents ("1E+3"), unlike generate.
        // BigDecimal's constructor accepts both forms, and the scale is kept.
        paramParcel.writeString(this.total == null ? null : this.total.toString());
        paramParcel.writeString(this.paid == null ? null : this.paid.toString());
        paramParcel.writeString(this.tax == null ? null : this.tax.toString());
        paramParcel.writeString(this.discount == null ? null : this.discount.toString());
    }

    public Amounts() {
    }

    /**
     * Reads timestamp, then total, paid, tax and discount, in the same order as writeToParcel.
     * Null strings stand for null amounts.
     */
    public Amounts(Parcel paramParcel) {
        this.timestamp = paramParcel.readLong();
        this.total = stringToBigDecimal(paramParcel.readString());
        this.paid = stringToBigDecimal(paramParcel.readString());
        this.tax = stringToBigDecimal(paramParcel.readString());
        this.discount = stringToBigDecimal(paramParcel.readString());
    }

    public static final Creator<Amounts> CREATOR = new Creator<Amounts>() {
        @Override
        public final Amounts createFromParcel(Parcel paramAnonymousParcel) {
            return new Amounts(paramAnonymousParcel);
        }

        @Override
        public final Amounts[] newArray(int paramAnonymousInt) {
            return new Amounts[paramAnonymousInt];
        }
    };
}
