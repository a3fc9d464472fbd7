/*
 * Keeps one boolean under JSON key 3 and carries it through a Parcel as an int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class FlagRecord2 extends BaseJsonEntity implements Parcelable {

	public boolean flag;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// An absent key 3 reads as false, and generate always writes the flag, so false and
		// missing give the same value.
		this.flag = codec.json.optBoolean(Integer.toString(3), false);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.json.put(Integer.toString(3), this.flag);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Written as 1 for true and 0 for false. The constructor treats only 1 as true, and
		// nothing from the superclass goes into the parcel.
		dest.writeInt(this.flag ? 1 : 0);
	}

	public FlagRecord2() {
	}

	public FlagRecord2(Parcel in) {
		this.flag = in.readInt() == 1;
	}

	public static final Creator<FlagRecord2> CREATOR = new Creator<FlagRecord2>() {

		@Override
		public final FlagRecord2 createFromParcel(Parcel source) {
			return new FlagRecord2(source);
		}

		@Override
		public final FlagRecord2[] newArray(int size) {
			return new FlagRecord2[size];
		}
	};
}
