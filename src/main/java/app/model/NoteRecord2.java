/*
 * Holds an optional note string, kept in JSON under key "3" after the parent's fields and written
 * alone to a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class NoteRecord2 extends BaseJsonEntity implements Parcelable {

	public String note;

	// implementation

	@Override
	public final void parse(JsonCodec json) throws JSONException {
		super.parse(json);
		// A missing key gives null rather than an empty string.
		note = json.jsonObject.optString(Integer.toString(3), null);
	}

	@Override
	public final void generate(JsonCodec json) throws JSONException {
		super.generate(json);
		// Skipping null keeps the key absent, so parse restores null for it.
		if (note != null) {
			json.jsonObject.put(Integer.toString(3), note);
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// writeString accepts null and readString returns it, so a null note survives the parcel
		// round trip.
		out.writeString(note);
	}

	// Creator<NoteRecord2>

	public NoteRecord2() {
		super();
	}

	public NoteRecord2(Parcel in) {
		this();
		note = in.readString();
	}

	public static final Creator<NoteRecord2> CREATOR = new Creator<NoteRecord2>() {

		@Override
		public final NoteRecord2 createFromParcel(Parcel in) {
			return new NoteRecord2(in);
		}

		@Override
		public final NoteRecord2[] newArray(int size) {
			return new NoteRecord2[size];
		}
	};
}
