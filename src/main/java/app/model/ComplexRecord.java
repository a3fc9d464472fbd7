package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

/**
 * JSON keys "3" to "9". Parcel order is bankType, label, from, to, min, max, status, and the
 * reader and writer must change together.
 */
public final class ComplexRecord extends BaseEntity implements Parcelable {

    public BankType bankType;

    public String label;

    public Calendar fromDate;

    public Calendar toDate;

    public int minAmount;

    public int maxAmount;

    public int status;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        bankType = data.getNested(3, BankType.class);
        label = data.json.optString(Integer.toString(4), null);
        fromDate = data.getCalendar(5);
        toDate = data.getCalendar(6);
        // Absent amounts and status read as 0. Nothing here checks minAmount against maxAmount.
        minAmount = data.json.optInt(Integer.toString(7), 0);
        maxAmount = data.json.optInt(Integer.toString(8), 0);
        status = data.json.optInt(Integer.toString(9), 0);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        // The int fields always get keys; only label is skipped when null.
        data.putNested(3, bankType);
        if (label != null) {
            data.json.put(Integer.toString(4), label);
        }
        data.putCalendar(5, fromDate);
        data.putCalendar(6, toDate);
        data.json.put(Integer.toString(7), minAmount);
        data.json.put(Integer.toString(8), maxAmount);
        data.json.put(Integer.toString(9), status);
    }

    public ComplexRecord() {
    }

    public ComplexRecord(Parcel source) {
        // This class's loader resolves BankType's CREATOR. A null bankType reads back as null.
        bankType = source.readParcelable(getClass().getClassLoader());
        label = source.readString();
        fromDate = longToCalendar(source.readLong());
        toDate = longToCalendar(source.readLong());
        minAmount = source.readInt();
        maxAmount = source.readInt();
        status = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeParcelable(bankType, 0);
        dest.writeString(label);
        // Null dates go out as 0 millis, the same encoding as the epoch instant.
        dest.writeLong(fromDate == null ? 0 : fromDate.getTime().getTime());
        dest.writeLong(toDate == null ? 0 : toDate.getTime().getTime());
        dest.writeInt(minAmount);
        dest.writeInt(maxAmount);
        dest.writeInt(status);
    }

    public static final Parcelable.Creator<ComplexRecord> CREATOR = new Parcelable.Creator() {
        @Override
        public ComplexRecord createFromParcel(Parcel source) {
            return new ComplexRecord(source);
        }

        @Override
        public ComplexRecord[] newArray(int size) {
            return new ComplexRecord[size];
        }
    };
}
