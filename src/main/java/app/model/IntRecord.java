/*
 * Wraps one int, stored under JSON key "3" after TitledMessage's part, and carried as a single int
 * in a Parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class IntRecord extends TitledMessage implements Parcelable	{

	public int value;
	
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		// A missing or non-numeric value gives 0, so a parsed 0 and an absent value look the same.
		value = json.jsonObject.optInt(Integer.toString(3), 0);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		// Written every time, so generate emits key "3" even when the value is 0.
		json.jsonObject.put(Integer.toString(3), value);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(value);
	}

	public IntRecord()	{
	}

	// Built by IntRecordCreator from the int it reads out of a field-numbered parcel.
	public IntRecord(int value)	{
		this.value = value;
	}

	public IntRecord(Parcel in)	{
		value = in.readInt();
	}

	public static final Parcelable.Creator<IntRecord> CREATOR = new Parcelable.Creator<IntRecord>()	{
		public final IntRecord createFromParcel(Parcel in) {
			return new IntRecord(in);
		}
		public final IntRecord[] newArray(int size) {
			return new IntRecord[size];
		}
	};
}
