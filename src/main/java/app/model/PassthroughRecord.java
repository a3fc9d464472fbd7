/*
 * Adds no fields of its own: JSON parsing, JSON generation and parcel writing and reading all go
 * straight to BaseParcelable. Its own CREATOR lets a parcel rebuild this concrete type through the
 * Parcel constructor, which hands the parcel to the base class.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PassthroughRecord extends BaseParcelable implements Parcelable {

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	}

	public PassthroughRecord() {
	}

	public PassthroughRecord(Parcel in) {
		super(in);
	}

	public static final Creator<PassthroughRecord> CREATOR = new Creator<PassthroughRecord>() {

		@Override
		public final PassthroughRecord createFromParcel(Parcel source) {
			return new PassthroughRecord(source);
		}

		@Override
		public final PassthroughRecord[] newArray(int size) {
			return new PassthroughRecord[size];
		}
	};
}
