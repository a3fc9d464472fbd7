/*
 * Holds a list of SavedAccountRecord entries under JSON key 3 and carries the same list through a
 * Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class PhotoListRecord extends BaseJsonEntity implements Parcelable {

	public List<SavedAccountRecord> photos;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		this.photos = JsonCodec.fromJsonArray(codec.json.optJSONArray(Integer.toString(3)), SavedAccountRecord.class);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		// A null list leaves key 3 out rather than writing an empty array.
		if (this.photos != null) codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(this.photos));
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Each element is written with its own writeToParcel, and the constructor rebuilds
		// elements through SavedAccountRecord.CREATOR. A null list reads back as null.
		dest.writeTypedList(this.photos);
	}

	public PhotoListRecord() {
	}

	public PhotoListRecord(Parcel in) {
		this.photos = in.createTypedArrayList(SavedAccountRecord.CREATOR);
	}

	public static final Creator<PhotoListRecord> CREATOR = new Creator<PhotoListRecord>() {

		@Override
		public final PhotoListRecord createFromParcel(Parcel parcel) {
			return new PhotoListRecord(parcel);
		}

		@Override
		public final PhotoListRecord[] newArray(int size) {
			return new PhotoListRecord[size];
		}
	};
}
