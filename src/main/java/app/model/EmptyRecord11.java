package app.model;

import android.os.Parcel;

import org.json.JSONException;

/**
 * Record without fields of its own.
 *
 */
final public class EmptyRecord11 extends BaseJsonEntity
		implements android.os.Parcelable {

	@Override
	final public void parse (final JsonCodec genericJsonParser)
			throws JSONException {
		super.parse(genericJsonParser);
	}

	@Override
	final public void generate (final JsonCodec jrb) throws JSONException {
		super.generate(jrb);
	}

	@Override
	final public int describeContents () {
		return 0;
	}

	/**
	 * Nothing is written, so createFromParcel must read nothing. Any field added here needs a
	 * matching read there.
	 */
	@Override
	final public void writeToParcel (final Parcel dest,
	                                 final int flags) {}

	/**
	 * Creator for creating instances.
	 */
	final public static Creator<EmptyRecord11> CREATOR =
			new Creator<EmptyRecord11>() {
			    @Override
			    final public EmptyRecord11 createFromParcel (final Parcel in) {
				    // Reads no data from the parcel, which matches the empty writeToParcel.
				    return new EmptyRecord11((byte) 0);
			    }

			    @Override
			    final public EmptyRecord11 [] newArray (final int size) {
				    return new EmptyRecord11[size];
			    }
		    };

	/**
	 * Create empty record.
	 */
	public EmptyRecord11 () {}

	/**
	 * Create empty record; the argument is ignored.
	 *
	 * @param ignored unused
	 */
	public EmptyRecord11 (final byte ignored) {}
}
