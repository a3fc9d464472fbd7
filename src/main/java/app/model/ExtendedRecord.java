/*
 * Adds no state of its own. JSON parsing, JSON generation and parcel writing and reading all pass
 * straight to BaseParcelable, and CREATOR rebuilds instances through the Parcel constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ExtendedRecord extends BaseParcelable implements Parcelable {

	@Override
	public final void parse(JsonCodec json) throws JSONException {
		super.parse(json);
	}

	@Override
	public final void generate(JsonCodec json) throws JSONException {
		super.generate(json);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// Nothing is appended after the parent's data, so super(in) alone consumes everything
		// written here.
		super.writeToParcel(out, flags);
	}

	public ExtendedRecord() {
		super();
	}

	public ExtendedRecord(Parcel in) {
		super(in);
	}

	public static final Creator<ExtendedRecord> CREATOR = new Creator<ExtendedRecord>() {

		@Override
		public final ExtendedRecord createFromParcel(Parcel in) {
			return new ExtendedRecord(in);
		}

		@Override
		public final ExtendedRecord[] newArray(int size) {
			return new ExtendedRecord[size];
		}
	};
}
