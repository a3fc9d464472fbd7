/*
 * Holds two strings under JSON keys 3 and 4, after the superclass's own keys, and carries both
 * through a Parcel in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class KeyValueRecord2 extends BaseJsonEntity implements Parcelable {

	public String key;
	public String value;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// optString with a null fallback leaves a field null when its key is absent.
		this.key = codec.json.optString(Integer.toString(3), null);
		this.value = codec.json.optString(Integer.toString(4), null);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		// Null fields are skipped rather than written, so parse reads them back as null.
		if (this.key != null) codec.json.put(Integer.toString(3), this.key);
		if (this.value != null) codec.json.put(Integer.toString(4), this.value);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString returns it as null. The constructor must read
		// key before value to match this order.
		dest.writeString(this.key);
		dest.writeString(this.value);
	}

	public KeyValueRecord2() {
	}

	public KeyValueRecord2(Parcel in) {
		this.key = in.readString();
		this.value = in.readString();
	}

	public static final Creator<KeyValueRecord2> CREATOR = new Creator<KeyValueRecord2>() {

		@Override
		public final KeyValueRecord2 createFromParcel(Parcel parcel) {
			return new KeyValueRecord2(parcel);
		}

		@Override
		public final KeyValueRecord2[] newArray(int size) {
			return new KeyValueRecord2[size];
		}
	};
}
