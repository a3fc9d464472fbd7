/*
 * Extends BaseRecord with a list of tag strings, stored as a JSON array under key "4" and as a
 * string list appended after the parent's parcel data.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class TagListRecord extends BaseRecord implements Parcelable {

	public List<String> tags;

	// implementations

	@Override
	public final void parse(JsonCodec json) throws JSONException {

		super.parse(json);

		tags = json.readStringList(4);
	}

	@Override
	public final void generate(JsonCodec json) throws JSONException {

		super.generate(json);

		if (tags != null) {

			// new JSONArray(tags) copies each element into a fresh array; a null list is skipped,
			// so the output has no key 4.
			json.jsonObject.put(Integer.toString(4), new JSONArray(tags));
		}
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {

		super.writeToParcel(out, flags);

		// Must follow super.writeToParcel, since the constructor runs super(in) before
		// createStringArrayList.
		out.writeStringList(tags);
	}

	// Creator<TagListRecord>

	public TagListRecord() {
		super();
	}

	public TagListRecord(Parcel in) {

		super(in);

		tags = in.createStringArrayList();

	}

	public static final Creator<TagListRecord> CREATOR = new Creator<TagListRecord>() {

		@Override
		public final TagListRecord createFromParcel(Parcel in) {
			return new TagListRecord(in);
		}

		@Override
		public final TagListRecord[] newArray(int size) {
			return new TagListRecord[size];
		}
	};
}
