/*
 * Pairs an int value with a Calendar date. JSON uses key "3" for the value and the codec's date
 * helpers for key "4", while the parcel stores the value and then the date as epoch milliseconds.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public final class TimestampedCount extends BaseJsonEntity implements Parcelable {

    public int value;
    public Calendar date;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // An absent key "3" reads as 0, so a missing value and a zero value look alike.
        this.value = codec.json.optInt(Integer.toString(3), 0);
        this.date = codec.getDate(4);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.json.put(Integer.toString(3), this.value);
        codec.putDate(4, this.date);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
        // getTime().getTime() turns the Calendar into milliseconds since the epoch. A null date
        // becomes 0, which is also the epoch instant itself, so the two cannot be told apart in
        // the parcel.
        dest.writeLong(this.date == null ? 0 : this.date.getTime().getTime());
    }

    public TimestampedCount() {
        super();
    }

    public TimestampedCount(Parcel src) {
        this.value = src.readInt();
        this.date = longToCalendar(src.readLong());
    }

    public static final Parcelable.Creator<TimestampedCount> CREATOR = new Parcelable.Creator<TimestampedCount>() {
        @Override
        public TimestampedCount createFromParcel(Parcel in) {
            return new TimestampedCount(in);
        }

        @Override
        public TimestampedCount[] newArray(int size) {
            return new TimestampedCount[size];
        }
    };
}
