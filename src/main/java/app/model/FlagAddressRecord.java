package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class FlagAddressRecord extends BaseJsonEntity implements Parcelable {

	public boolean flag;
	public Item item;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// The flag lives under key 3 and the item under key 4. An absent flag reads as false.
		this.flag = codec.json.optBoolean(Integer.toString(3), false);
		this.item = codec.getEntity(4, Item.class);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.json.put(Integer.toString(3), this.flag);
		codec.putEntity(4, this.item);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The int flag goes first, then the item, and the constructor must read them in that
		// order. A null item reads back as null.
		dest.writeInt(this.flag ? 1 : 0);
		dest.writeParcelable(this.item, 0);
	}

	public FlagAddressRecord() {
	}

	public FlagAddressRecord(Parcel in) {
		this.flag = in.readInt() == 1;
		this.item = in.readParcelable(getClass().getClassLoader());
	}

	public static final Creator<FlagAddressRecord> CREATOR = new Creator<FlagAddressRecord>() {

		@Override
		public final FlagAddressRecord createFromParcel(Parcel parcel) {
			return new FlagAddressRecord(parcel);
		}

		@Override
		public final FlagAddressRecord[] newArray(int size) {
			return new FlagAddressRecord[size];
		}
	};
}
