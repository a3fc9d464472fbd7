/*
 * Pairs a FolderType object under JSON key "3" with two ints, count under "4" and limit under "5".
 * The object goes through JsonWrapper's getObject and putObject; the ints go straight through the
 * JSON object. The Parcel form keeps the order folder, count, limit on both the write and the read
 * side.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class RefCountRecord extends TitledMessage implements Parcelable	{

	public FolderType folder;
	public int count;
	public int limit;
	
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		folder = json.getObject(3, FolderType.class);
		// Missing ints default to 0, and generate always writes both, so a round trip turns an
		// absent count or limit into an explicit 0.
		count = json.jsonObject.optInt(Integer.toString(4), 0);
		limit = json.jsonObject.optInt(Integer.toString(5), 0);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		json.putObject(3, folder);
		json.jsonObject.put(Integer.toString(4), count);
		json.jsonObject.put(Integer.toString(5), limit);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(folder, 0);
		dest.writeInt(count);
		dest.writeInt(limit);
	}

	public RefCountRecord()	{
	}

	public RefCountRecord(Parcel in)	{
		// This class's loader is used to find the folder's stored type when it is rebuilt.
		folder = in.readParcelable(getClass().getClassLoader());
		count = in.readInt();
		limit = in.readInt();
	}

	public static final Parcelable.Creator<RefCountRecord> CREATOR = new Parcelable.Creator<RefCountRecord>()	{
		public final RefCountRecord createFromParcel(Parcel in) {
			return new RefCountRecord(in);
		}
		public final RefCountRecord[] newArray(int size) {
			return new RefCountRecord[size];
		}
	};
}
