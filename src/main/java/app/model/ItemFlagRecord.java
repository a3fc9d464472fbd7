package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

/**
 * A titled message with a DataRecord2 list under key 3 and a boolean under key 4.
 */
public final class ItemFlagRecord extends TitledMessage implements Parcelable	{

	List<DataRecord2> records;
	boolean success = false;
		
	@SuppressWarnings("unchecked")
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		records = JsonWrapper.parseList(json.jsonObject.optJSONArray(Integer.toString(3)), DataRecord2.class);
		// A missing key 4 reads as false.
		success = json.jsonObject.optBoolean(Integer.toString(4), false);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		if (records != null)
			json.jsonObject.put(Integer.toString(3), JsonWrapper.toJsonArray(records));
		// The success flag is always written, even when false, while a null list is skipped.
		json.jsonObject.put(Integer.toString(4), success);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(records);
        // The success flag is written as 1 or 0 after the list. The constructor reads them in the same
        // order and treats anything but 1 as false.
        dest.writeInt(success ? 1 : 0);
	}

	public ItemFlagRecord()	{
	}

	public ItemFlagRecord(Parcel in)	{
		records = in.createTypedArrayList(DataRecord2.CREATOR);
		success = (in.readInt() == 1);
	}

	public static final Parcelable.Creator<ItemFlagRecord> CREATOR = new Parcelable.Creator<ItemFlagRecord>()	{
		public final ItemFlagRecord createFromParcel(Parcel in) {
			return new ItemFlagRecord(in);
		}
		public final ItemFlagRecord[] newArray(int size) {
			return new ItemFlagRecord[size];
		}
	};
}
