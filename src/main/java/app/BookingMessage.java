/*
 * Wraps one Booking on top of TitledMessage fields. JSON key "3" holds the booking as a nested
 * JSON object, read with parseObject and written with putNestedObject. The Parcel carries only the
 * booking, as a Parcelable.
 */
package app;

import app.model.*;

public final class BookingMessage extends app.model.TitledMessage implements android.os.Parcelable
{
	public app.model.Booking booking;

	// app.model.TitledMessage -->

	@java.lang.Override
	public final void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.parse(wrapper);
		// optJSONObject gives null when key "3" is absent or not an object, and that null is
		// handed to parseObject as is.
		this.booking = app.model.JsonWrapper.parseObject(wrapper.json.optJSONObject(java.lang.Integer.toString(3)), app.model.Booking.class);
	}

	@java.lang.Override
	public final void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		wrapper.putNestedObject(3, this.booking);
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
		// Only the booking goes into the Parcel. The constructor reads it back with this class's
		// loader.
		parcel.writeParcelable(this.booking, 0);
	}

	public BookingMessage() {}

	public BookingMessage(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		this.booking = parcel.readParcelable(getClass().getClassLoader());
	}

	public static final android.os.Parcelable.Creator<app.BookingMessage> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.BookingMessage createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.BookingMessage(parcel);
		}

		@Override
		public app.BookingMessage[] newArray(int size)
		{
			return new app.BookingMessage[size];
		}
	};
}
