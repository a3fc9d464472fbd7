/*
 * Holds a title and a free-form JSON object payload. JSON keys "1" and "2" carry them directly,
 * with the payload nested as is. The Parcel carries the payload as its JSON text, which the
 * constructor turns back into an object through stringToJSONObject.
 */
package app;

import app.model.*;

public class PayloadMessage extends JsonMessage implements android.os.Parcelable
{
	private java.lang.String title;
	/**
	 * Kept as a raw JSONObject, so its inner keys are neither checked nor mapped to fields.
	 */
	private org.json.JSONObject payload;

	// app.model.JsonMessage -->

	@java.lang.Override
	public void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.parse(wrapper);
		this.title = wrapper.json.optString(java.lang.Integer.toString(1), null);
		// optJSONObject yields null when key "2" is missing or holds a non-object value such as a
		// string.
		this.payload = wrapper.json.optJSONObject(java.lang.Integer.toString(2));
	}

	@java.lang.Override
	public void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		if (this.title != null)
			wrapper.json.put(java.lang.Integer.toString(1), this.title);
		if (this.payload != null)
			wrapper.json.put(java.lang.Integer.toString(2), this.payload);
	}

	// android.os.Parcelable -->

	@java.lang.Override
	public int describeContents()
	{
		return 0;
	}

	@java.lang.Override
	public void writeToParcel(@androidx.annotation.NonNull android.os.Parcel parcel, int flags)
	{
		parcel.writeString(this.title);
		// A null payload is written as a null string, so the slot is always present and the title
		// and payload reads stay aligned.
		parcel.writeString((this.payload == null) ? null : this.payload.toString());
	}

	public PayloadMessage() {}

	public PayloadMessage(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		this.title = parcel.readString();
		this.payload = stringToJSONObject(parcel.readString());
	}

	public static final android.os.Parcelable.Creator<app.PayloadMessage> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.PayloadMessage createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.PayloadMessage(parcel);
		}

		@Override
		public app.PayloadMessage[] newArray(int size)
		{
			return new app.PayloadMessage[size];
		}
	};
}
