/*
 * Holds a content type and a content string and moves them between an Android Parcel and a JSON
 * object keyed by the decimal strings "1" and "2". parse runs the superclass parse first and then
 * reads both keys, giving null for a key that is absent. generate writes a key only when its field
 * is non-null, so a null field leaves its key out and parse reads it back as null. The Parcel
 * constructor must read the two strings in the same order that writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ContentPayload extends BaseJsonModel implements Parcelable {

	String myContentType;
	String myContent;

	public String getContentType() {
		return myContentType;
	}

	public void setContentType(String myContentType) {
		this.myContentType = myContentType;
	}

	public String getContent() {
		return myContent;
	}

	public void setContent(String myContent) {
		this.myContent = myContent;
	}

	@Override
	public void parse(JsonWrapper wrapper) throws JSONException {
		super.parse(wrapper);
		// optString with a null fallback keeps an absent key as null rather than an empty string.
		this.setContentType(wrapper.json.optString(Integer.toString(1), null));
		this.setContent(wrapper.json.optString(Integer.toString(2), null));
	}

	@Override
	public void generate(JsonWrapper wrapper) throws JSONException {
		super.generate(wrapper);
		if (this.myContentType != null) {
			wrapper.json.put(Integer.toString(1), this.myContentType);
		}
		if (this.myContent != null) {
			wrapper.json.put(Integer.toString(2), this.myContent);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		out.writeString(this.myContentType);
		out.writeString(this.myContent);
	}

	/**
	 * Parcel rebuilds instances through the Parcel constructor; newArray returns an array whose
	 * slots are all null.
	 */
	public static final Creator<ContentPayload> CREATOR = new Creator<ContentPayload>() {
		@Override
		public ContentPayload createFromParcel(final Parcel in) {
			return new ContentPayload(in);
		}

		@Override
		public ContentPayload[] newArray(final int size) {
			return new ContentPayload[size];
		}
	};

	public ContentPayload(final Parcel in) {
		this.myContentType = in.readString();
		this.myContent = in.readString();
	}

	public ContentPayload() {
	};

}
