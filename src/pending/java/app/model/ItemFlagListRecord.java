package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

/**
 * A list of MessageRecord under key 3 and a boolean flag under key 4, which defaults to false.
 */
public final class ItemFlagListRecord extends TitledMessage implements Parcelable	{
	public List<MessageRecord> messages;
	public boolean flag = false;

	@SuppressWarnings("unchecked")
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		// optJSONArray yields null for a missing key 3, and parseList receives that null.
		messages = JsonWrapper.parseList(json.jsonObject.optJSONArray(Integer.toString(3)), MessageRecord.class);
		flag = json.jsonObject.optBoolean(Integer.toString(4), false);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		if (messages != null)
			json.jsonObject.put(Integer.toString(3), JsonWrapper.toJsonArray(messages));
		// Always written, so the output carries key 4 even when the flag is false.
		json.jsonObject.put(Integer.toString(4), flag);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(messages);
        // Parcel order is the list, then the flag as 1 or 0. Reading treats any value other than 1
        // as false.
        dest.writeInt(flag ? 1 : 0);
	}

	public ItemFlagListRecord()	{
	}

	public ItemFlagListRecord(Parcel in)	{
		messages = in.createTypedArrayList(MessageRecord.CREATOR);
		flag = (in.readInt() == 1);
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
