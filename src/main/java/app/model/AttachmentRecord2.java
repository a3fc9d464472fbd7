/*
 * Holds one BankType entity under JSON key 3, after whatever the superclass reads and writes, and
 * carries just that entity through a Parcel. The Parcel constructor reads it back with this
 * class's loader, and CREATOR rebuilds instances through that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class AttachmentRecord2 extends BaseJsonEntity implements Parcelable {

	public BankType attachment;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		this.attachment = codec.getEntity(3, BankType.class);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.putEntity(3, this.attachment);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// A null attachment is written as null and reads back as null.
		dest.writeParcelable(this.attachment, 0);
	}

	public AttachmentRecord2() {
	}

	public AttachmentRecord2(Parcel in) {
		this.attachment = in.readParcelable(getClass().getClassLoader());
	}

	public static final Creator<AttachmentRecord2> CREATOR = new Creator<AttachmentRecord2>() {

		@Override
		public final AttachmentRecord2 createFromParcel(Parcel source) {
			return new AttachmentRecord2(source);
		}

		@Override
		public final AttachmentRecord2[] newArray(int size) {
			return new AttachmentRecord2[size];
		}
	};
}
