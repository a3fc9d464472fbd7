package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

/**
 * JSON keys 1 to 3 hold enabled, pinned and items.
 */
public class ToggleRecord extends BaseJsonModel implements Parcelable {

	public boolean enabled;
	public boolean pinned;
	public List<ToggleItem> items;

	@Override
	public void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// Absent booleans read as false. generate always writes both, so missing and false end up
		// the same.
		this.enabled = codec.json.optBoolean(Integer.toString(1), false);
		this.pinned = codec.json.optBoolean(Integer.toString(2), false);
		this.items = JsonCodec.fromJsonArray(codec.json.optJSONArray(Integer.toString(3)), ToggleItem.class);
	}

	@Override
	public void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.json.put(Integer.toString(1), this.enabled);
		codec.json.put(Integer.toString(2), this.pinned);
		if (this.items != null) codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(this.items));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans travel as 1 or 0, and the reader treats any value other than 1 as false.
		dest.writeInt(this.enabled ? 1 : 0);
		dest.writeInt(this.pinned ? 1 : 0);
		// A null items list comes back as null, not empty.
		dest.writeTypedList(this.items);
	}

	public ToggleRecord() {
	}

	public ToggleRecord(Parcel in) {
		this.enabled = in.readInt() == 1;
		this.pinned = in.readInt() == 1;
		this.items = in.createTypedArrayList(ToggleItem.CREATOR);
	}

	public static final Creator<ToggleRecord> CREATOR = new Creator<ToggleRecord>() {

		@Override
		public ToggleRecord createFromParcel(Parcel source) {
			return new ToggleRecord(source);
		}

		@Override
		public ToggleRecord[] newArray(int size) {
			return new ToggleRecord[size];
		}
	};
}
