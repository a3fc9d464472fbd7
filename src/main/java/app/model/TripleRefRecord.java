package app.model;

import android.os.Parcel;

import org.json.JSONException;

/**
 * Container for three cross-references to standalone records.
 * <p><b>Field structure:</b></p>
 * <ul>
 *   <li>3 - First record</li>
 *   <li>4 - Second record</li>
 *   <li>5 - Third record</li>
 * </ul>
 *
 */
final public class TripleRefRecord extends BaseJsonEntity
		implements android.os.Parcelable {

	/** First referenced record. */
	public DecimalRecord first;
	/** Second referenced record. */
	public DecimalRecord second;
	/** Third referenced record. */
	public DecimalRecord third;

	@Override
	final public void parse (final JsonCodec genericJsonParser)
			throws JSONException {
		super.parse(genericJsonParser);

		// The references are nested objects under keys "3", "4" and "5". A missing or non-object
		// value passes null to parseObject.
		this.first = JsonCodec.parseObject(
				genericJsonParser.json.optJSONObject(Integer.toString(3)),
				DecimalRecord.class);
		this.second = JsonCodec.parseObject(
				genericJsonParser.json.optJSONObject(Integer.toString(4)),
				DecimalRecord.class);
		this.third = JsonCodec.parseObject(
				genericJsonParser.json.optJSONObject(Integer.toString(5)),
				DecimalRecord.class);
	}

	@Override
	final public void generate (final JsonCodec jrb) throws JSONException {
		super.generate(jrb);

		jrb.putObject(3, this.first);
		jrb.putObject(4, this.second);
		jrb.putObject(5, this.third);
	}

	@Override
	final public int describeContents () {
		return 0;
	}

	@Override
	final public void writeToParcel (final Parcel dest,
	                                 final int flags) {
		// Each reference is written with its class name, and a null one is written as a marker
		// that reads back as null. These three writes must stay in the same order as the reads in
		// the parcel constructor.
		dest.writeParcelable(this.first, 0);
		dest.writeParcelable(this.second, 0);
		dest.writeParcelable(this.third, 0);
	}

	/**
	 * Creator for creating instances.
	 */
	final public static Creator<TripleRefRecord> CREATOR =
			new Creator<TripleRefRecord>() {
			    @Override
			    final public TripleRefRecord createFromParcel (final Parcel in) {
				    return new TripleRefRecord(in);
			    }

			    @Override
			    final public TripleRefRecord [] newArray (final int size) {
				    return new TripleRefRecord[size];
			    }
		    };

	/**
	 * Create empty record.
	 */
	public TripleRefRecord () {}

	/**
	 * Create record from parcel.
	 *
	 * @param in the parcel
	 */
	public TripleRefRecord (final Parcel in) {
		// This class's loader is used to find each record's class. The order is first, second,
		// third, as written.
		this.first = in.readParcelable(getClass().getClassLoader());
		this.second = in.readParcelable(getClass().getClassLoader());
		this.third = in.readParcelable(getClass().getClassLoader());
	}
}
