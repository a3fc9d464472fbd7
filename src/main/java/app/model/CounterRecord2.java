package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class CounterRecord2 extends BaseJsonEntity implements Parcelable {

	public int value;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// An absent key 3 reads as 0. generate always writes value, so 0 and missing cannot be
		// told apart.
		this.value = codec.json.optInt(Integer.toString(3), 0);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.json.put(Integer.toString(3), this.value);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Only value goes into the parcel. Nothing from the superclass is written or read.
		dest.writeInt(this.value);
	}

	public CounterRecord2() {
	}

	public CounterRecord2(Parcel in) {
		this.value = in.readInt();
	}

	public static final Creator<CounterRecord2> CREATOR = new Creator<CounterRecord2>() {

		@Override
		public final CounterRecord2 createFromParcel(Parcel source) {
			return new CounterRecord2(source);
		}

		@Override
		public final CounterRecord2[] newArray(int size) {
			return new CounterRecord2[size];
		}
	};
}
