/*
 * Holds a list of MeasurementRecord2 under JSON key "3", converted through JsonWrapper's list
 * helpers after TitledMessage's part. In a Parcel the list travels as a typed list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class ItemListRecord extends TitledMessage implements Parcelable	{
	public List<MeasurementRecord2> items;

	@SuppressWarnings("unchecked")
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		items = JsonWrapper.parseList(json.jsonObject.optJSONArray(Integer.toString(3)), MeasurementRecord2.class);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		// A null list is left out of the output instead of being written as an empty array.
		if (items != null)
			json.jsonObject.put(Integer.toString(3), JsonWrapper.toJsonArray(items));
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// writeTypedList marks a null list with length -1, and createTypedArrayList turns that
		// back into null.
		dest.writeTypedList(items);
	}

	public ItemListRecord()	{
	}

	public ItemListRecord(Parcel in)	{
		items = in.createTypedArrayList(MeasurementRecord2.CREATOR);
	}

	public static final Creator<ItemListRecord> CREATOR = new Creator<ItemListRecord>()	{
		public final ItemListRecord createFromParcel(Parcel in) {
			return new ItemListRecord(in);
		}
		public final ItemListRecord[] newArray(int size) {
			return new ItemListRecord[size];
		}
	};
}
