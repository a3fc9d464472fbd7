package app.model;

import android.os.Parcel;

import java.util.Calendar;

import org.json.JSONException;

/**
 * Stores a time period with an associated amount.
 * <p><b>Field structure:</b></p>
 * <ul>
 *   <li>1 - Start time</li>
 *   <li>2 - End time</li>
 *   <li>3 - Amount</li>
 * </ul>
 *
 */
public class TimedRecord2 extends BaseJsonModel
		implements android.os.Parcelable {

	/** Start time. */
	public Calendar startDate;
	/** End time. */
	public Calendar endDate;
	/** Amount. */
	public AmountRecord2 record;

	@Override
	public void parse (final JsonCodec genericJsonParser)
			throws JSONException {
		super.parse(genericJsonParser);

		// Key 1 is the start and key 2 is the end, and generate must use the same numbers.
		this.startDate = genericJsonParser.getCalendar(1);
		this.endDate = genericJsonParser.getCalendar(2);
		this.record = JsonCodec.parseObject(
				genericJsonParser.json.optJSONObject(Integer.toString(3)),
				AmountRecord2.class);
	}

	@Override
	public void generate (final JsonCodec jrb) throws JSONException {
		super.generate(jrb);

		jrb.putCalendar(1, this.startDate);
		jrb.putCalendar(2, this.endDate);
		jrb.putObject(3, this.record);
	}

	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (final Parcel dest,
	                           final int flags) {
		// Only epoch milliseconds are kept, so the time zone is lost. A null time is written as 0,
		// the same value as a time at the epoch.
		dest.writeLong(this.startDate == null ? 0
				: this.startDate.getTime().getTime());
		dest.writeLong(
				this.endDate == null ? 0 : this.endDate.getTime().getTime());
		// Written with its class name, and null is written as a marker that reads back as null.
		dest.writeParcelable(this.record, 0);
	}

	/**
	 * Creator for creating instances.
	 */
	public static final Creator<TimedRecord2> CREATOR =
			new Creator<TimedRecord2>() {
			    @Override
			    public TimedRecord2 createFromParcel (final Parcel in) {
				    return new TimedRecord2(in);
			    }

			    @Override
			    public TimedRecord2 [] newArray (final int size) {
				    return new TimedRecord2[size];
			    }
		    };

	/**
	 * Create empty record.
	 */
	public TimedRecord2 () {}

	/**
	 * Create record from parcel.
	 *
	 * @param in the parcel
	 */
	public TimedRecord2 (final Parcel in) {
		// Reads start, end and amount in the order writeToParcel wrote them.
		this.startDate = longToCalendar(in.readLong());
		this.endDate = longToCalendar(in.readLong());
		this.record = in.readParcelable(getClass().getClassLoader());
	}
}
