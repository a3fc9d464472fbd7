/*
 * Holds one Subscription under JSON key "3", and as a nested Parcelable in a Parcel. Unlike the
 * other one-object records here, it reads through parseObject on the raw JSONObject and writes
 * through putJsonObject. The class is not final, so subclasses can override all four conversion
 * methods.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class SingleRefRecord extends TitledMessage implements Parcelable	{
		
	public Subscription subscription;
	
	@Override
	public void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		// optJSONObject gives null when key "3" is missing or not an object, and parseObject gets
		// that value as it is.
		subscription = JsonWrapper.parseObject(json.jsonObject.optJSONObject(Integer.toString(3)), Subscription.class);
	}

	@Override
	public void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		json.putJsonObject(3, subscription);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(subscription, 0);
	}

	public SingleRefRecord()	{
	}

	public SingleRefRecord(Parcel in)	{
		subscription = in.readParcelable(getClass().getClassLoader());
	}

	public static final Parcelable.Creator<SingleRefRecord> CREATOR = new Parcelable.Creator<SingleRefRecord>()	{
		public final SingleRefRecord createFromParcel(Parcel in) {
			return new SingleRefRecord(in);
		}
		public final SingleRefRecord[] newArray(int size) {
			return new SingleRefRecord[size];
		}
	};
}
