/*
 * Holds one integer count. It travels as JSON under key "3" after the parent's fields, and through
 * a Parcel as a single int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class CountRecord extends BaseJsonEntity implements Parcelable {

	public int count;

	// implementations

	@Override
	public final void parse(JsonCodec json) throws JSONException {

		super.parse(json);

		// A missing or non-numeric key leaves count at 0 rather than throwing.
		count = json.jsonObject.optInt(Integer.toString(3), 0);
	}

	@Override
	public final void generate(JsonCodec json) throws JSONException {

		super.generate(json);

		int value = count;

		json.jsonObject.put(Integer.toString(3), value);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {

		// Only count enters the parcel, so the Parcel constructor reads exactly one int, and both
		// sides must change together.
		out.writeInt(count);
	}

	// Creator<CountRecord>

	public CountRecord() {
		super();
	}

	public CountRecord(Parcel in) {
		this();

		count = in.readInt();
	}

	public static final Creator<CountRecord> CREATOR = new Creator<CountRecord>() {

		@Override
		public final CountRecord createFromParcel(Parcel in) {
			return new CountRecord(in);
		}

		@Override
		public final CountRecord[] newArray(int size) {
			return new CountRecord[size];
		}
	};
}
