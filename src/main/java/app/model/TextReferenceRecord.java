/*
 * Carries a text under JSON key "3", a LoadMode object under "4" and a reference string under "5".
 * The strings go straight through the JSON object and are left out when null; the mode goes
 * through JsonWrapper's getObject and putObject. In a Parcel the three sit in the order text,
 * mode, reference, and the Parcel constructor reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class TextReferenceRecord extends TitledMessage implements Parcelable	{

	public String text;
	public LoadMode mode;
	public String reference;
		
	@Override
	public final void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		text = json.jsonObject.optString(Integer.toString(3), null);
		mode = json.getObject(4, LoadMode.class);
		reference = json.jsonObject.optString(Integer.toString(5), null);
	}

	@Override
	public final void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		if (text != null)
			json.jsonObject.put(Integer.toString(3), text);
		json.putObject(4, mode);
		if (reference != null)
			json.jsonObject.put(Integer.toString(5), reference);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(text);
        dest.writeParcelable(mode, 0);
        dest.writeString(reference);
	}

	public TextReferenceRecord()	{
	}

	public TextReferenceRecord(Parcel in)	{
		text = in.readString();
		// The mode is rebuilt with this class's loader, which is used to find its stored type.
		mode = in.readParcelable(getClass().getClassLoader());
		reference = in.readString();
	}

	public static final Parcelable.Creator<TextReferenceRecord> CREATOR = new Parcelable.Creator<TextReferenceRecord>()	{
		public final TextReferenceRecord createFromParcel(Parcel in) {
			return new TextReferenceRecord(in);
		}
		public final TextReferenceRecord[] newArray(int size) {
			return new TextReferenceRecord[size];
		}
	};
}
