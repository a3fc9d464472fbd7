/*
 * Extends TextValue with an optional label string, stored as JSON key "6" and appended to the
 * parcel after the parent's own data.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class LabelledRecord extends TextValue implements Parcelable {

	public String label;

	// implementations

	@Override
	public final void parse(JsonCodec json) throws JSONException {
		super.parse(json);
		this.label = json.jsonObject.optString(Integer.toString(6), null);
	}

	@Override
	public final void generate(JsonCodec json) throws JSONException {
		super.generate(json);
		// A null label is left out of the JSON, so parsing that output gives null back through
		// optString's fallback.
		if (label != null) {
			json.jsonObject.put(Integer.toString(6), label);
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Written after super.writeToParcel to match the constructor, where super(in) consumes the
		// parent's data before readString runs.
		out.writeString(label);
	}

	public LabelledRecord() {
		super();
	}

	public LabelledRecord(Parcel in) {
		super(in);
		label = in.readString();
	}

	public static final Creator<LabelledRecord> CREATOR = new Creator<LabelledRecord>() {

		@Override
		public final LabelledRecord createFromParcel(Parcel in) {
			return new LabelledRecord(in);
		}

		@Override
		public final LabelledRecord[] newArray(int size) {
			return new LabelledRecord[size];
		}
	};
}
