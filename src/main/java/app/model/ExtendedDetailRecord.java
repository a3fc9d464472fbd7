/*
 * Extends DetailedRecord2 with one more string, stored under JSON key "21" so it stays clear of
 * the inherited keys "3" to "13". In the parcel it comes after all inherited values. Each method
 * runs the parent's version first, so the inherited fields keep their keys and their positions.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ExtendedDetailRecord extends DetailedRecord2 implements Parcelable	{

	public String detail;
	
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		detail = json.jsonObject.optString(Integer.toString(21), null);		
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		if (detail != null)
			json.jsonObject.put(Integer.toString(21), detail);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// This write must stay after the super call, because the Parcel constructor reads the
		// inherited fields first and then detail.
		super.writeToParcel(dest, flags);
		dest.writeString(detail);
	}

	public ExtendedDetailRecord()	{
	}

	public ExtendedDetailRecord(Parcel in)	{
		super(in);
		detail = in.readString();
	}

	public static final Parcelable.Creator<ExtendedDetailRecord> CREATOR = new Parcelable.Creator<ExtendedDetailRecord>()	{
		public final ExtendedDetailRecord createFromParcel(Parcel in) {
			return new ExtendedDetailRecord(in);
		}
		public final ExtendedDetailRecord[] newArray(int size) {
			return new ExtendedDetailRecord[size];
		}
	};

}
