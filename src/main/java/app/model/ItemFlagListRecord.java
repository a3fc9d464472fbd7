package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

/**
 * A list of MessageRecord under key 3 and a boolean flags under key 4, which defaults to false.
 */
public final class ItemFlagListRecord extends TitledMessage implements Parcelable	{
	public List<MessageRecord> items;
	public boolean flags = false;

	@SuppressWarnings("unchecked")
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		// optJSONArray yields null for a missing key 3, and parseList receives that null.
		items = JsonWrapper.parseList(json.jsonObject.optJSONArray(Integer.toString(3)), MessageRecord.class);
		flags = json.jsonObject.optBoolean(Integer.toString(4), false);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		if (items != null)
			json.jsonObject.put(Integer.toString(3), JsonWrapper.toJsonArray(items));
		// Always written, so the output carries key 4 even when the flags is false.
		json.jsonObject.put(Integer.toString(4), flags);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int i) {
		dest.writeTypedList(items);
        // Parcel order is the list, then the flags as 1 or 0. Reading treats any value other than 1
        // as false.
        dest.writeInt(flags ? 1 : 0);
	}

	public ItemFlagListRecord()	{
	}

	public ItemFlagListRecord(Parcel in)	{
		items = in.createTypedArrayList(MessageRecord.CREATOR);
		flags = (in.readInt() == 1);
	}

	public static final Parcelable.Creator<ItemFlagListRecord> CREATOR = new Parcelable.Creator<ItemFlagListRecord>()	{
		public final ItemFlagListRecord createFromParcel(Parcel in) {
			return new ItemFlagListRecord(in);
		}
		public final ItemFlagListRecord[] newArray(int size) {
			return new ItemFlagListRecord[size];
		}
	};
}
