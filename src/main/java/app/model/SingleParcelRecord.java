/*
 * Holds one BankType object. It is read and written under JSON key "3" through JsonWrapper after
 * TitledMessage's part, and carried in a Parcel as a nested Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class SingleParcelRecord extends TitledMessage implements Parcelable	{

	public BankType bank;
	
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		bank = json.getObject(3, BankType.class);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		json.putObject(3, bank);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bank, 0);
	}

	public SingleParcelRecord()	{
	}

	public SingleParcelRecord(Parcel in)	{
		// This class's loader is used to find the stored type of the nested object. The write side
		// passes flags 0, so no special write options apply.
		bank = in.readParcelable(getClass().getClassLoader());
	}

	public static final Parcelable.Creator<SingleParcelRecord> CREATOR = new Parcelable.Creator<SingleParcelRecord>()	{
		public final SingleParcelRecord createFromParcel(Parcel in) {
			return new SingleParcelRecord(in);
		}
		public final SingleParcelRecord[] newArray(int size) {
			return new SingleParcelRecord[size];
		}
	};
}
