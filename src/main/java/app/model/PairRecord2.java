/*
 * Carries two optional strings: first under JSON key "3" and second under "4", after the part
 * TitledMessage handles. In a Parcel they are two strings, written and read in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PairRecord2 extends TitledMessage implements Parcelable	{

    public String first;

    public String second;
    
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		// A missing key leaves the field null, and generate then leaves it out, so an absent value
		// stays absent across a JSON round trip.
		first = json.jsonObject.optString(Integer.toString(3), null);
		second = json.jsonObject.optString(Integer.toString(4), null);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		if (first != null)
			json.jsonObject.put(Integer.toString(3), first);
		if (second != null)
			json.jsonObject.put(Integer.toString(4), second);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Order matters here: the Parcel constructor reads first before second.
		dest.writeString(first);
		dest.writeString(second);
	}

	public PairRecord2()	{
	}

	public PairRecord2(Parcel in)	{
		first = in.readString();
		second = in.readString();
	}

	public static final Parcelable.Creator<PairRecord2> CREATOR = new Parcelable.Creator<PairRecord2>()	{
		public final PairRecord2 createFromParcel(Parcel in) {
			return new PairRecord2(in);
		}
		public final PairRecord2[] newArray(int size) {
			return new PairRecord2[size];
		}
	};

}
