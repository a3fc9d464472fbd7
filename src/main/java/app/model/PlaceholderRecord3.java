/*
 * Adds no fields of its own: TitledMessage does all the JSON work, writeToParcel writes nothing,
 * and the creator builds an empty instance without reading the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlaceholderRecord3 extends TitledMessage implements Parcelable	{

	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
	}

	public PlaceholderRecord3()	{
	}

	/**
	 * The byte argument is never read; the creator calls this constructor with 0.
	 */
	public PlaceholderRecord3(byte b)	{
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
	}

	public static final Parcelable.Creator<PlaceholderRecord3> CREATOR = new Parcelable.Creator<PlaceholderRecord3>()	{
		// the parcel carries no data, so an empty instance is created
		public final PlaceholderRecord3 createFromParcel(Parcel in) {
			return new PlaceholderRecord3((byte) 0);
		}
		public final PlaceholderRecord3[] newArray(int size) {
			return new PlaceholderRecord3[size];
		}
	};

}
