/*
 * Holds a measurement enum, three BigDecimal dimensions and a recorded date, all private. It moves
 * them between JSON keys "1" to "5" and a Parcel, in the same field order both ways. Dimensions
 * travel as strings: plain notation in JSON, and BigDecimal.toString form in the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class MeasuredRecord extends BaseJsonModel implements Parcelable {
    public static final Parcelable.Creator<MeasuredRecord> CREATOR = new Parcelable.Creator<MeasuredRecord>() {
        @Override
        public MeasuredRecord createFromParcel(final Parcel in) {
            return new MeasuredRecord(in);
        }

        @Override
        public MeasuredRecord[] newArray(final int size) {
            return new MeasuredRecord[size];
        }
    };

    private Measurement2 measurement;

    private BigDecimal length;

    private BigDecimal width;

    private BigDecimal height;

    private Calendar recorded;


    @Override
    public void parse(final JsonWrapper jwr) throws JSONException {
        super.parse(jwr);
        // The enum's JSON form is handled by optEnum, paired with putEnum in generate.
        measurement = jwr.optEnum(1, Measurement2.class);
        final String lengthStr = jwr.json.optString(Integer.toString(2), null);
        // An absent dimension stays null. Text that is not a number makes the BigDecimal
        // constructor throw NumberFormatException, which is not the declared JSONException.
        length = lengthStr != null ? new BigDecimal(lengthStr) : null;
        final String widthStr = jwr.json.optString(Integer.toString(3), null);
        width = widthStr != null ? new BigDecimal(widthStr) : null;
        final String heightStr = jwr.json.optString(Integer.toString(4), null);
        height = heightStr != null ? new BigDecimal(heightStr) : null;
        recorded = jwr.optSimpleDate(5);
    }


    @Override
    public void generate(final JsonWrapper jwr) throws JSONException {
        super.generate(jwr);
        jwr.putEnum(1, measurement);
        if (length != null) {
            // toPlainString writes 1.5E+2 as "150", so after a JSON round trip the value has scale
            // 0 instead of -1.
            jwr.json.put(Integer.toString(2), length.toPlainString());
        }
        if (width != null) {
            jwr.json.put(Integer.toString(3), width.toPlainString());
        }
        if (height != null) {
            jwr.json.put(Integer.toString(4), height.toPlainString());
        }
        jwr.putSimpleDate(5, recorded);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeParcelable stores the enum's class name so the constructor's readParcelable can
        // find its creator.
        dest.writeParcelable(measurement, 0);
        dest.writeString(length == null ? null : length.toString());
        dest.writeString(width == null ? null : width.toString());
        dest.writeString(height == null ? null : height.toString());
        // A missing recorded date is written as 0 ms, which the constructor passes to
        // longToCalendar.
        dest.writeLong(recorded == null ? 0L : recorded.getTime().getTime());
    }


    public MeasuredRecord() {}


    /**
     * Reads in write order: enum, then length, width and height as strings, then the date as a
     * long.
     */
    public MeasuredRecord(final Parcel parcel) {
        measurement = parcel.readParcelable(getClass().getClassLoader());
        length = stringToBigDecimal(parcel.readString());
        width = stringToBigDecimal(parcel.readString());
        height = stringToBigDecimal(parcel.readString());
        recorded = longToCalendar(parcel.readLong());
    }

}
