/*
 * Maps a bank type, a label, a date range and three counters between JSON and a Parcel, on top of
 * BaseEntity's own parse and generate. The nested bankType goes through getNested and putNested,
 * and the dates through getCalendar and putCalendar. The label is written only when it is not
 * null, while the three counters are always written to JSON, even when they are 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

/**
 * JSON keys "3" to "9". Parcel order is bankType, label, start, end, selection, limit, total, and the
 * reader and writer must change together.
 */
public final class ComplexRecord extends BaseEntity implements Parcelable {

    public BankType bankType;

    public String label;

    public Calendar startDate;

    public Calendar endDate;

    public int selection;

    public int limit;

    public int total;

    @Override
    public void parse(JsonData data) throws JSONException {
        super.parse(data);
        bankType = data.getNested(3, BankType.class);
        label = data.json.optString(Integer.toString(4), null);
        startDate = data.getCalendar(5);
        endDate = data.getCalendar(6);
        // Absent selection, limit and total read as 0. Nothing checks selection against limit.
        selection = data.json.optInt(Integer.toString(7), 0);
        limit = data.json.optInt(Integer.toString(8), 0);
        total = data.json.optInt(Integer.toString(9), 0);
    }

    @Override
    public void generate(JsonData data) throws JSONException {
        super.generate(data);
        data.putNested(3, bankType);
        // Skipping a null label leaves key "4" absent, which parse reads back as null.
        if (label != null) {
            data.json.put(Integer.toString(4), label);
        }
        data.putCalendar(5, startDate);
        data.putCalendar(6, endDate);
        // Counters are written unconditionally, so after a JSON round trip a 0 and an absent key
        // look the same.
        data.json.put(Integer.toString(7), selection);
        data.json.put(Integer.toString(8), limit);
        data.json.put(Integer.toString(9), total);
    }

    public ComplexRecord() {
    }

    public ComplexRecord(Parcel source) {
        // Reads must follow writeToParcel's sequence; because selection, limit and total are all
        // plain ints, swapping two readInt calls would exchange their values without any error.
        bankType = source.readParcelable(getClass().getClassLoader());
        label = source.readString();
        startDate = longToCalendar(source.readLong());
        endDate = longToCalendar(source.readLong());
        selection = source.readInt();
        limit = source.readInt();
        total = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int ignored) {
        dest.writeParcelable(bankType, 0);
        dest.writeString(label);
        // Null dates are written as 0 milliseconds, so the two readLong calls in the constructor
        // always find a value to consume.
        dest.writeLong(startDate == null ? 0 : startDate.getTime().getTime());
        dest.writeLong(endDate == null ? 0 : endDate.getTime().getTime());
        dest.writeInt(selection);
        dest.writeInt(limit);
        dest.writeInt(total);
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
