/*
 * Holds an optional label string, stored under JSON key "3" after the parent's fields and written
 * as the only value in a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class StringLabelRecord extends BaseJsonEntity implements Parcelable {

	public String label;

	// implementation

	@Override
	public final void parse(JsonCodec json) throws JSONException {
		super.parse(json);
		// An absent key yields null, which generate then leaves out again.
		label = json.jsonObject.optString(Integer.toString(3), null);
	}

	@Override
	public final void generate(JsonCodec json) throws JSONException {
		super.generate(json);
		// Omitting null keeps key "3" out of the object instead of storing a JSON null.
		if (label != null) {
			json.jsonObject.put(Integer.toString(3), label);
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The parent's data is not parcelled, so the Parcel constructor reads just this one
		// string, which may be null.
		out.writeString(label);
	}

	// Creator<StringLabelRecord>

	public StringLabelRecord() {
		super();
	}

	public StringLabelRecord(Parcel in) {
		this();
		label = in.readString();
	}

	public static final Creator<StringLabelRecord> CREATOR = new Creator<StringLabelRecord>() {

		@Override
		public final StringLabelRecord createFromParcel(Parcel in) {
			return new StringLabelRecord(in);
		}

		@Override
		public final StringLabelRecord[] newArray(int size) {
			return new StringLabelRecord[size];
		}
	};
}
