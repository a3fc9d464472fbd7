package app.model;

import android.os.Parcel;

import java.util.Calendar;

import org.json.JSONException;

/**
 * Stores a date range with a detail.
 * <p><b>Field structure:</b></p>
 * <ul>
 *   <li>1 - Start date</li>
 *   <li>2 - End date</li>
 *   <li>3 - Attachment</li>
 * </ul>
 *
 */
final public class DateRangeRecord3 extends BaseJsonModel
		implements android.os.Parcelable {

	/** Start date. */
	public Calendar startDate;
	/** End date. */
	public Calendar endDate;
	/** Attachment. */
	public Attachment2 detail;

	@Override
	final public void parse (final JsonCodec genericJsonParser)
			throws JSONException {
		super.parse(genericJsonParser);

		this.startDate = genericJsonParser.getCalendar(1);
		this.endDate = genericJsonParser.getCalendar(2);
		// A missing key, or a value that is not an object, passes null to parseObject.
		this.detail = JsonCodec.parseObject(
				genericJsonParser.json.optJSONObject(Integer.toString(3)),
				Attachment2.class);
	}

	@Override
	final public void generate (final JsonCodec jrb) throws JSONException {
		super.generate(jrb);

		jrb.putCalendar(1, this.startDate);
		jrb.putCalendar(2, this.endDate);
		jrb.putObject(3, this.detail);
	}

	@Override
	final public int describeContents () {
		return 0;
	}

	@Override
	final public void writeToParcel (final Parcel dest,
	                                 final int flags) {
		// Only epoch milliseconds are kept, so the Calendar's time zone is lost. Null is written
		// as 0, which the reader cannot tell apart from the epoch instant itself.
		dest.writeLong(this.startDate == null ? 0
				: this.startDate.getTime().getTime());
		dest.writeLong(this.endDate == null ? 0
				: this.endDate.getTime().getTime());
		// Written with its class name so that readParcelable can recreate it. Null is written as a
		// marker and read back as null.
		dest.writeParcelable(this.detail, 0);
	}

	/**
	 * Creator for creating instances.
	 */
	final public static Creator<DateRangeRecord3> CREATOR =
			new Creator<DateRangeRecord3>() {
			    @Override
			    final public DateRangeRecord3 createFromParcel (final Parcel in) {
				    return new DateRangeRecord3(in);
			    }

			    @Override
			    final public DateRangeRecord3 [] newArray (final int size) {
				    return new DateRangeRecord3[size];
			    }
		    };

	/**
	 * Create empty record.
	 */
	public DateRangeRecord3 () {}

	/**
	 * Create record from parcel.
	 *
	 * @param in the parcel
	 */
	public DateRangeRecord3 (final Parcel in) {
		// The two longs and the detail must be read in the order they were written.
		this.startDate = longToCalendar(in.readLong());
		this.endDate = longToCalendar(in.readLong());
		this.detail =
				in.readParcelable(getClass().getClassLoader());
	}
}
