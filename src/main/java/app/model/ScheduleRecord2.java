/*
 * Bundles a session, an active flag, key-value details, a label, an attribute and a note under
 * JSON keys 3 to 8, after the superclass's own keys. The session goes through getEntity and
 * putEntity, while details, label and attribute are nested objects handled by fromJson and
 * putNestedEntity. The parcel holds the same six fields in key order and leaves out anything the
 * superclass keeps.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ScheduleRecord2 extends BaseJsonEntity implements Parcelable {

	public Session session;
	public boolean active;
	public KeyValueRecord2 details;
	public Label label;
	public Attribute attribute;
	public String note;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		this.session = codec.getEntity(3, Session.class);
		this.active = codec.json.optBoolean(Integer.toString(4), false);
		// A missing key 5 makes optJSONObject return null, which is passed to fromJson as it is.
		this.details = JsonCodec.fromJson(codec.json.optJSONObject(Integer.toString(5)), KeyValueRecord2.class);
		this.label = JsonCodec.fromJson(codec.json.optJSONObject(Integer.toString(6)), Label.class);
		this.attribute = JsonCodec.fromJson(codec.json.optJSONObject(Integer.toString(7)), Attribute.class);
		this.note = codec.json.optString(Integer.toString(8), null);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.putEntity(3, this.session);
		codec.json.put(Integer.toString(4), this.active);
		codec.putNestedEntity(5, this.details);
		codec.putNestedEntity(6, this.label);
		codec.putNestedEntity(7, this.attribute);
		// The note is written only when set, so a null note leaves key 8 absent and parses back as
		// null.
		if (this.note != null) codec.json.put(Integer.toString(8), this.note);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.session, 0);
		// The flag is written as an int between session and details, and the constructor must read
		// it at that same position.
		dest.writeInt(this.active ? 1 : 0);
		dest.writeParcelable(this.details, 0);
		dest.writeParcelable(this.label, 0);
		dest.writeParcelable(this.attribute, 0);
		dest.writeString(this.note);
	}

	public ScheduleRecord2() {
	}

	/**
	 * Reads the six fields in exactly the order writeToParcel writes them. The nested records come
	 * back through this class's loader.
	 */
	public ScheduleRecord2(Parcel in) {
		this.session = in.readParcelable(getClass().getClassLoader());
		this.active = in.readInt() == 1;
		this.details = in.readParcelable(getClass().getClassLoader());
		this.label = in.readParcelable(getClass().getClassLoader());
		this.attribute = in.readParcelable(getClass().getClassLoader());
		this.note = in.readString();
	}

	public static final Creator<ScheduleRecord2> CREATOR = new Creator<ScheduleRecord2>() {

		@Override
		public final ScheduleRecord2 createFromParcel(Parcel source) {
			return new ScheduleRecord2(source);
		}

		@Override
		public final ScheduleRecord2[] newArray(int size) {
			return new ScheduleRecord2[size];
		}
	};
}
