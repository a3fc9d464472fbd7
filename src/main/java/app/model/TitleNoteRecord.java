/*
 * Keeps a title and a note as strings under JSON keys 3 and 4, after the superclass's keys, and
 * passes both through a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class TitleNoteRecord extends BaseJsonEntity implements Parcelable {

	public String title;
	public String note;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// The null fallback makes an absent key give a null field instead of text.
		this.title = codec.json.optString(Integer.toString(3), null);
		this.note = codec.json.optString(Integer.toString(4), null);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		// Unset strings are not written, so after a round trip they are still null rather than
		// empty.
		if (this.title != null) codec.json.put(Integer.toString(3), this.title);
		if (this.note != null) codec.json.put(Integer.toString(4), this.note);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The title is written before the note, and the constructor must read them in the same
		// order. A null value stays null through the parcel.
		dest.writeString(this.title);
		dest.writeString(this.note);
	}

	public TitleNoteRecord() {
	}

	public TitleNoteRecord(Parcel in) {
		this.title = in.readString();
		this.note = in.readString();
	}

	public static final Creator<TitleNoteRecord> CREATOR = new Creator<TitleNoteRecord>() {

		@Override
		public final TitleNoteRecord createFromParcel(Parcel parcel) {
			return new TitleNoteRecord(parcel);
		}

		@Override
		public final TitleNoteRecord[] newArray(int size) {
			return new TitleNoteRecord[size];
		}
	};
}
