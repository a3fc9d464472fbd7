/*
 * Carries a text message's number, subject and body on top of TitledMessage fields. The three
 * strings map to JSON keys "3", "4" and "5" and go into the Parcel in that same order. parse and
 * generate each call the superclass first.
 */
package app;

public final class TextMessage extends app.model.TitledMessage implements android.os.Parcelable
{
	public java.lang.String number;
	public java.lang.String subject;
	public java.lang.String body;

	// app.model.TitledMessage -->

	@java.lang.Override
	public final void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.parse(wrapper);
		// Each string is null when its key is absent, because optString falls back to null.
		this.number = wrapper.json.optString(java.lang.Integer.toString(3), null);
		this.subject = wrapper.json.optString(java.lang.Integer.toString(4), null);
		this.body = wrapper.json.optString(java.lang.Integer.toString(5), null);
	}

	@java.lang.Override
	public final void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		// Null strings are skipped rather than written, so an absent key means null in both
		// directions.
		if (this.number != null)
			wrapper.json.put(java.lang.Integer.toString(3), this.number);
		if (this.subject != null)
			wrapper.json.put(java.lang.Integer.toString(4), this.subject);
		if (this.body != null)
			wrapper.json.put(java.lang.Integer.toString(5), this.body);
	}

	// android.os.Parcelable -->

	@java.lang.Override
	public final int describeContents()
	{
		return 0;
	}

	@java.lang.Override
	public final void writeToParcel(@androidx.annotation.NonNull android.os.Parcel parcel, int flags)
	{
		// The constructor reads number, subject and body in this order. Because all three are
		// strings, swapping two writes would silently swap the fields instead of failing.
		parcel.writeString(this.number);
		parcel.writeString(this.subject);
		parcel.writeString(this.body);
	}

	public TextMessage() {}

	public TextMessage(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		this.number = parcel.readString();
		this.subject = parcel.readString();
		this.body = parcel.readString();
	}

	public static final android.os.Parcelable.Creator<app.TextMessage> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.TextMessage createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.TextMessage(parcel);
		}

		@Override
		public app.TextMessage[] newArray(int size)
		{
			return new app.TextMessage[size];
		}
	};
}
