/*
 * Contributes no state beyond BaseJsonEntity. JSON parse and generate call through to the parent,
 * and parcelling neither writes nor reads any data.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlaceholderTheta extends BaseJsonEntity implements Parcelable {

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

	/**
	 * Writes no data, matching createFromParcel, which reads none.
	 */
	@Override
	public final void writeToParcel(Parcel out, int flags) {
	}

	public PlaceholderTheta() {
		super();
	}

	/**
	 * The byte value plays no part, and the object ends up as the no-argument constructor leaves
	 * it.
	 */
	public PlaceholderTheta(byte b) {
		this();
	}

	public static final Creator<PlaceholderTheta> CREATOR = new Creator<PlaceholderTheta>() {

		@Override
		public final PlaceholderTheta createFromParcel(Parcel in) {
			return new PlaceholderTheta((byte) 0);
		}

		@Override
		public final PlaceholderTheta[] newArray(int size) {
			return new PlaceholderTheta[size];
		}
	};
}
