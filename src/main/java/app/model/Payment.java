package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class Payment extends JsonMessage implements Parcelable {
    public Calendar date;
    public BigDecimal value;

    @Override
    public void parse(JsonWrapper paramJsonWrapper) throws JSONException {
        super.parse(paramJsonWrapper);
        this.date = paramJsonWrapper.getDate(1);
        // value is carried as a decimal string to keep exact precision. Non-numeric text throws
        // NumberFormatException.
        String paramJsonWrapperStr = paramJsonWrapper.json.optString(Integer.toString(2), null);
        this.value = paramJsonWrapperStr != null ? new BigDecimal(paramJsonWrapperStr) : null;
    }

    @Override
    public void generate(JsonWrapper paramJsonWrapper) throws JSONException {
        super.generate(paramJsonWrapper);
        paramJsonWrapper.putDate(1, this.date);
        if (this.value != null) {
            // toPlainString avoids exponent notation in JSON. A null value is omitted rather than
            // sent as JSON null.
            paramJsonWrapper.json.put(Integer.toString(2), this.value.toPlainString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // A null date goes out as 0L, indistinguishable from the epoch instant on the reading
        // side.
        paramParcel.writeLong(this.date == null ? 0L : this.date.getTime().getTime());
        // toString may produce exponent form. stringToBigDecimal on the reading side receives that
        // text or null.
        paramParcel.writeString(this.value == null ? null : this.value.toString());
    }

    public Payment() {
    }

    /**
     * Reads date then value, matching the write order.
     */
    public Payment(Parcel paramParcel) {
        this.date = longToCalendar(paramParcel.readLong());
        this.value = stringToBigDecimal(paramParcel.readString());
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public final Payment createFromParcel(Parcel paramAnonymousParcel) {
            return new Payment(paramAnonymousParcel);
        }

        @Override
        public final Payment[] newArray(int paramAnonymousInt) {
            return new Payment[paramAnonymousInt];
        }
    };
}
