/*
 * Adds no fields of its own: TitledMessage does all the JSON work, writeToParcel writes nothing,
 * and the creator builds an empty instance without reading the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class EmptyRecord9 extends TitledMessage implements Parcelable	{

	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
	}

	public EmptyRecord9()	{
	}

	/**
	 * The byte argument is never read; the creator calls this constructor with 0.
	 */
	public EmptyRecord9(byte b)	{
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator<EmptyRecord9> CREATOR = new Parcelable.Creator<EmptyRecord9>()	{
		// the parcel carries no data, so an empty instance is created
		public final EmptyRecord9 createFromParcel(Parcel in) {
			return new EmptyRecord9((byte) 0);
		}
		public final EmptyRecord9[] newArray(int size) {
			return new EmptyRecord9[size];
		}
	};
}
