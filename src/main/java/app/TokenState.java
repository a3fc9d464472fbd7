/*
 * Holds a token string with four flags: active, verified, locked and remember. JSON keys "1" to
 * "5" carry them after JsonMessage handles its part. The Parcel carries the same five values in
 * key order, with each flag as an int.
 */
package app;

import app.model.*;

public class TokenState extends JsonMessage implements android.os.Parcelable
{
	public java.lang.String token;
	public boolean active;
	public boolean verified;
	public boolean locked;
	public boolean remember;

	// app.model.JsonMessage -->

	@java.lang.Override
	public void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.parse(wrapper);
		this.token = wrapper.json.optString(java.lang.Integer.toString(1), null);
		// Any missing flag key reads as false.
		this.active = wrapper.json.optBoolean(java.lang.Integer.toString(2), false);
		this.verified = wrapper.json.optBoolean(java.lang.Integer.toString(3), false);
		this.locked = wrapper.json.optBoolean(java.lang.Integer.toString(4), false);
		this.remember = wrapper.json.optBoolean(java.lang.Integer.toString(5), false);
	}

	@java.lang.Override
	public void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		// The token key is skipped when null, but every flag is written, false included. Generated
		// JSON therefore always has keys "2" to "5".
		if (this.token != null)
			wrapper.json.put(java.lang.Integer.toString(1), this.token);
		wrapper.json.put(java.lang.Integer.toString(2), this.active);
		wrapper.json.put(java.lang.Integer.toString(3), this.verified);
		wrapper.json.put(java.lang.Integer.toString(4), this.locked);
		wrapper.json.put(java.lang.Integer.toString(5), this.remember);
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
		parcel.writeString(this.token);
		// Flags go in as 1 or 0. The constructor maps 1 to true and any other int to false. The
		// four reads must stay in this order, since a swap would go unnoticed.
		parcel.writeInt(this.active ? 1 : 0);
		parcel.writeInt(this.verified ? 1 : 0);
		parcel.writeInt(this.locked ? 1 : 0);
		parcel.writeInt(this.remember ? 1 : 0);
	}

	public TokenState() {}

	public TokenState(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		this.token = parcel.readString();
		this.active = parcel.readInt() == 1;
		this.verified = parcel.readInt() == 1;
		this.locked = parcel.readInt() == 1;
		this.remember = parcel.readInt() == 1;
	}

	public static final android.os.Parcelable.Creator<app.TokenState> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.TokenState createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.TokenState(parcel);
		}

		@Override
		public app.TokenState[] newArray(int size)
		{
			return new app.TokenState[size];
		}
	};
}
