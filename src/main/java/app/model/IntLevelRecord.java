/*
 * Holds one integer level. It is stored as JSON key "3" after the parent's fields, and it is the
 * only value written to a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class IntLevelRecord extends BaseJsonEntity implements Parcelable {

	public int level;

	@Override
	public final void parse(JsonCodec json) throws JSONException {
		super.parse(json);
		// A missing or non-numeric key sets level to 0 instead of raising JSONException.
		level = json.jsonObject.optInt(Integer.toString(3), 0);
	}

	@Override
	public final void generate(JsonCodec json) throws JSONException {
		super.generate(json);
		int value = level;
		json.jsonObject.put(Integer.toString(3), value);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// The parent's fields are not written, so the Parcel constructor reads back just this one
		// int, and the two must stay in step.
		out.writeInt(level);
	}

	public IntLevelRecord() {
		super();
	}

	public IntLevelRecord(Parcel in) {
		this();
		level = in.readInt();
	}

	public static final Creator<IntLevelRecord> CREATOR = new Creator<IntLevelRecord>() {

		@Override
		public final IntLevelRecord createFromParcel(Parcel in) {
			return new IntLevelRecord(in);
		}

		@Override
		public final IntLevelRecord[] newArray(int size) {
			return new IntLevelRecord[size];
		}
	};
}
