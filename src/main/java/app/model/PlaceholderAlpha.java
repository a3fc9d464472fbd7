/*
 * Has no fields beyond those of BaseJsonEntity. JSON parse and generate just pass to the parent,
 * while the parcel form is empty.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlaceholderAlpha extends BaseJsonEntity implements Parcelable {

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
	 * Writes nothing, so createFromParcel must read nothing back.
	 */
	@Override
	public final void writeToParcel(Parcel out, int flags) {
	}

	public PlaceholderAlpha() {
		super();
	}

	/**
	 * The byte argument is ignored; it gives CREATOR a separate constructor to call, and that
	 * constructor never touches the Parcel.
	 */
	public PlaceholderAlpha(byte b) {
		this();
	}

	public static final Creator<PlaceholderAlpha> CREATOR = new Creator<PlaceholderAlpha>() {

		@Override
		public final PlaceholderAlpha createFromParcel(Parcel in) {
			return new PlaceholderAlpha((byte) 0);
		}

		@Override
		public final PlaceholderAlpha[] newArray(int size) {
			return new PlaceholderAlpha[size];
		}
	};
}
