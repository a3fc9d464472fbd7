package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Holds a single type under JSON key 1, and the parcel carries only that field.
 */
public class ThumbnailRecord2 extends BaseJsonModel implements Parcelable {

	public Thumbnail type;

	@Override
	public void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		this.type = codec.getEntity(1, Thumbnail.class);
	}

	@Override
	public void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.putEntity(1, this.type);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null type is written as null and reads back as null.
		dest.writeParcelable(this.type, 0);
	}

	public ThumbnailRecord2() {
	}

	public ThumbnailRecord2(Parcel in) {
		// This class's loader is used to resolve the Thumbnail class.
		this.type = in.readParcelable(getClass().getClassLoader());
	}

	public static final Creator<ThumbnailRecord2> CREATOR = new Creator<ThumbnailRecord2>() {

		@Override
		public ThumbnailRecord2 createFromParcel(Parcel source) {
			return new ThumbnailRecord2(source);
		}

		@Override
		public ThumbnailRecord2[] newArray(int size) {
			return new ThumbnailRecord2[size];
		}
	};
}
