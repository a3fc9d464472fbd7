/*
 * Holds a list of Payment entries, mapped to a JSON array under key "3" and to a typed list in a
 * Parcel. A null list is left out of the JSON. In the Parcel, writeTypedList marks a null list so
 * that createTypedArrayList returns null rather than an empty list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class PaymentListRecord extends BaseEntity implements Parcelable {

    public List<Payment> payments;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        payments = JsonData.parseList(data.json.optJSONArray(Integer.toString(3)), Payment.class);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        if (payments != null) {
            data.json.put(Integer.toString(3), JsonData.toJsonArray(payments));
        }
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        // Each element is written with its own writeToParcel and without a class name, so the
        // reader must supply Payment.CREATOR.
        dest.writeTypedList(payments);
    }

    public PaymentListRecord() {
    }

    public PaymentListRecord(Parcel source) {
        payments = source.createTypedArrayList(Payment.CREATOR);
    }

    public static final Parcelable.Creator<PaymentListRecord> CREATOR = new Parcelable.Creator() {
        @Override
        public PaymentListRecord createFromParcel(Parcel source) {
            return new PaymentListRecord(source);
        }

        @Override
        public PaymentListRecord[] newArray(int size) {
            return new PaymentListRecord[size];
        }
    };
}
