/*
 * Carries a code, a from/to date pair and an int of flags, mapped to JSON keys "1" to "4" after
 * the parent's fields. writeToParcel writes them in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

/**
 * 日付範囲を含む情報.
 */
public class DateRangeRecord extends BaseJsonModel implements Parcelable {
	public int code;

	public Calendar fromDate;

	public Calendar toDate;

	public int flags;

	// implementations

	@Override
	public void parse(JsonCodec json) throws JSONException {
		super.parse(json);
		// Absent or non-numeric keys give 0 for code here and for flags below.
		code = json.jsonObject.optInt(Integer.toString(1), 0);
		fromDate = json.getDate(2);
		toDate = json.getDate(3);
		flags = json.jsonObject.optInt(Integer.toString(4), 0);
	}

	@Override
	public void generate(JsonCodec json) throws JSONException {
		super.generate(json);
		int value = code;
		json.jsonObject.put(Integer.toString(1), value);
		json.putDate(2, this.fromDate);
		json.putDate(3, this.toDate);
		value = flags;
		json.jsonObject.put(Integer.toString(4), value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(code);
		// A null date is written as 0, so null and the epoch instant share one encoding, and
		// longToCalendar decides what 0 turns back into.
		out.writeLong(fromDate == null ? 0 : fromDate.getTime().getTime());
		out.writeLong(toDate == null ? 0 : toDate.getTime().getTime());
		// this.flags is needed because the parameter named flags hides the field.
		out.writeInt(this.flags);
	}

	// Creator<DateRangeRecord>

	public DateRangeRecord() {
		super();
	}

	public DateRangeRecord(Parcel in) {
		this();
		code = in.readInt();
		// The reads mirror the writes one for one: int, long, long, int.
		fromDate = longToCalendar(in.readLong());
		toDate = longToCalendar(in.readLong());
		flags = in.readInt();
	}

	public static final Creator<DateRangeRecord> CREATOR = new Creator<DateRangeRecord>() {

		@Override
		public final DateRangeRecord createFromParcel(Parcel in) {
			return new DateRangeRecord(in);
		}

		@Override
		public final DateRangeRecord[] newArray(int size) {
			return new DateRangeRecord[size];
		}
	};
}
