package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class FlagAddressRecord extends BaseJsonEntity implements Parcelable {

	public boolean enabled;
	public Item config;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// The enabled flag lives under key 3 and the config under key 4. An absent flag reads as false.
		this.enabled = codec.json.optBoolean(Integer.toString(3), false);
		this.config = codec.getEntity(4, Item.class);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.json.put(Integer.toString(3), this.enabled);
		codec.putEntity(4, this.config);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The enabled flag goes first, then the config, and the constructor must read them in that
		// order. A null config reads back as null.
		dest.writeInt(this.enabled ? 1 : 0);
		dest.writeParcelable(this.config, 0);
	}

	public FlagAddressRecord() {
	}

	public FlagAddressRecord(Parcel in) {
		this.enabled = in.readInt() == 1;
		this.config = in.readParcelable(getClass().getClassLoader());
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
