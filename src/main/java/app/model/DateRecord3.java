/*
 * Carries a name, two ints and a Calendar, converting them to JSON keys "3" to "6" and to a
 * parcel. Both the JSON methods and the parcel code handle firstValue before secondValue, the
 * reverse of the field declarations, and the Parcel constructor must keep that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Calendar;

import org.json.JSONException;

public final class DateRecord3
        extends BaseJsonEntity
        implements Parcelable {

    public String name;
    public int secondValue;
    public int firstValue;
    public Calendar date;

    public DateRecord3() {
    }

    public static final Parcelable.Creator<DateRecord3> CREATOR = new Parcelable.Creator<DateRecord3>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final DateRecord3 createFromParcel(@NonNull final Parcel parcel) {
            return new DateRecord3(parcel);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final DateRecord3[] newArray(final int length) {
            return new DateRecord3[length];
        }
    };

    /**
     * 序列化对象
     * @param parcel 序列
     * @param flags 修饰符，可为 0 或 {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}
     */
    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final void writeToParcel(@NonNull final Parcel parcel, final int flags) {
        parcel.writeString(name);
        parcel.writeInt(firstValue);
        parcel.writeInt(secondValue);
        // A null date is written as the long 0 so the slot is always present and the reader stays
        // aligned with the write order.
        parcel.writeLong(date == null ? 0 : date.getTime().getTime());
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public DateRecord3(@NonNull final Parcel parcel) {
        name = parcel.readString();
        firstValue = parcel.readInt();
        secondValue = parcel.readInt();
        // getTime().getTime() wrote epoch milliseconds, which longToCalendar receives here from
        // the last slot.
        date = longToCalendar(parcel.readLong());
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        name = codec.json.optString(Integer.toString(3), null);
        firstValue = codec.json.optInt(Integer.toString(4), 0);
        secondValue = codec.json.optInt(Integer.toString(5), 0);
        // Date handling for key "6" goes through the codec, matching putDate in generate.
        date = codec.getDate(6);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        if (name != null) {
            codec.json.put(Integer.toString(3), name);
        }
        // Both ints are written unconditionally, so a 0 in either is still emitted, while a null
        // name drops key "3".
        codec.json.put(Integer.toString(4), firstValue);
        codec.json.put(Integer.toString(5), secondValue);
        codec.putDate(6, date);
    }
}
