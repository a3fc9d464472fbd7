/*
 * Stores a name and a tag as strings under JSON keys 3 and 4, next to the superclass's keys, and
 * moves the same pair through a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class NameTagRecord extends BaseJsonEntity implements Parcelable {

	public String name;
	public String tag;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// When a key is missing, the null fallback leaves that field null.
		this.name = codec.json.optString(Integer.toString(3), null);
		this.tag = codec.json.optString(Integer.toString(4), null);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		// Each string is written only when set, so an unset field leaves its key absent and parses
		// back as null.
		if (this.name != null) codec.json.put(Integer.toString(3), this.name);
		if (this.tag != null) codec.json.put(Integer.toString(4), this.tag);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Name goes before tag, and the constructor reads them in that order. A null string
		// survives the parcel as null.
		dest.writeString(this.name);
		dest.writeString(this.tag);
	}

	public NameTagRecord() {
	}

	public NameTagRecord(Parcel in) {
		this.name = in.readString();
		this.tag = in.readString();
	}

	public static final Creator<NameTagRecord> CREATOR = new Creator<NameTagRecord>() {

		@Override
		public final NameTagRecord createFromParcel(Parcel parcel) {
			return new NameTagRecord(parcel);
		}

		@Override
		public final NameTagRecord[] newArray(int size) {
			return new NameTagRecord[size];
		}
	};
}
