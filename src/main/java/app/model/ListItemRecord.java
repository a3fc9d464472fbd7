/*
 * Holds a list of DeviceRecord under JSON key "3", converted through JsonWrapper's list helpers
 * after TitledMessage's part. In a Parcel the list travels as a typed list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class ListItemRecord extends TitledMessage implements Parcelable	{
	public List<DeviceRecord> devices;

	@SuppressWarnings("unchecked")
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		devices = JsonWrapper.parseList(json.jsonObject.optJSONArray(Integer.toString(3)), DeviceRecord.class);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		// A null list is left out of the output instead of being written as an empty array.
		if (devices != null)
			json.jsonObject.put(Integer.toString(3), JsonWrapper.toJsonArray(devices));
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// writeTypedList marks a null list with length -1, and createTypedArrayList turns that
		// back into null.
		dest.writeTypedList(devices);
	}

	public ListItemRecord()	{
	}

	public ListItemRecord(Parcel in)	{
		devices = in.createTypedArrayList(DeviceRecord.CREATOR);
	}

	public static final Creator<ListItemRecord> CREATOR = new Creator<ListItemRecord>()	{
		public final ListItemRecord createFromParcel(Parcel in) {
			return new ListItemRecord(in);
		}
		public final ListItemRecord[] newArray(int size) {
			return new ListItemRecord[size];
		}
	};
}
