/*
 * Uses the same two-string layout as PairRecord2: first under JSON key "3", second under "4", and
 * both as strings in a Parcel in that order. The class is not final, so a subclass's writeToParcel
 * must call this one first, and its Parcel constructor must go through this one.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class StringPairRecord3 extends TitledMessage implements Parcelable	{
	
	public String first;
	
	public String second;
		
	public StringPairRecord3()	{
		super();
	}
	
	@Override
	public void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		// A missing key leaves the field null, and generate then skips it, so no key is written
		// for it.
		first = json.jsonObject.optString(Integer.toString(3), null);
		second = json.jsonObject.optString(Integer.toString(4), null);
	}

	@Override
	public void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		if (first != null)
			json.jsonObject.put(Integer.toString(3), first);
		if (second != null)
			json.jsonObject.put(Integer.toString(4), second);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads these two strings back in this exact order.
		dest.writeString(first);
		dest.writeString(second);
	}

	// constructor used by Parcel.readParcelable
	public StringPairRecord3(Parcel _source)	{
		super();
		first = _source.readString();
		second = _source.readString();
	}

	public static final Parcelable.Creator<StringPairRecord3> CREATOR = new Parcelable.Creator<StringPairRecord3>()	{
		@Override
		public final StringPairRecord3 createFromParcel(Parcel source) {
			return new StringPairRecord3(source);
		}
		@Override
		public final StringPairRecord3[] newArray(int size) {
			return new StringPairRecord3[size];
		}
	};
}
