/*
 * Carries one bank period (a bank object, label, start and end dates, priority, owner and color)
 * on top of the fields TitledMessage handles. parse and generate map these fields to JSON keys "3"
 * through "9", each calling the superclass first. writeToParcel and the Parcel constructor move
 * the same fields in one fixed order. CREATOR rebuilds instances through that constructor.
 */
package app;

import app.model.*;

public final class BankPeriod extends app.model.TitledMessage implements android.os.Parcelable
{
	public app.model.BankType bank;
	public java.lang.String label;
	public java.util.Calendar startDate;
	public java.util.Calendar endDate;
	public int priority;
	public java.lang.String owner;
	public java.lang.String color;

	// app.model.TitledMessage -->

	@java.lang.Override
	public final void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		// The superclass reads its own keys before this method reads keys 3 to 9, so subclass and
		// superclass keys must not collide.
		super.parse(wrapper);
		this.bank = wrapper.getObject(3, app.model.BankType.class);
		this.label = wrapper.json.optString(java.lang.Integer.toString(4), null);
		this.startDate = wrapper.getCalendar(5);
		this.endDate = wrapper.getCalendar(6);
		// A missing key "7" gives priority 0, so a stored 0 and an absent key read back the same.
		this.priority = wrapper.json.optInt(java.lang.Integer.toString(7), 0);
		this.owner = wrapper.json.optString(java.lang.Integer.toString(8), null);
		this.color = wrapper.json.optString(java.lang.Integer.toString(9), null);
	}

	@java.lang.Override
	public final void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		wrapper.putObject(3, this.bank);
		// Null strings are left out of the JSON rather than written. On parse, optString's null
		// fallback then returns them as null. Priority at key 7 is always written.
		if (this.label != null)
			wrapper.json.put(java.lang.Integer.toString(4), this.label);
		wrapper.putCalendar(5, this.startDate);
		wrapper.putCalendar(6, this.endDate);
		wrapper.json.put(java.lang.Integer.toString(7), this.priority);
		if (this.owner != null)
			wrapper.json.put(java.lang.Integer.toString(8), this.owner);
		if (this.color != null)
			wrapper.json.put(java.lang.Integer.toString(9), this.color);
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
		// BankPeriod(Parcel) reads in exactly this order. A null date is written as 0 millis
		// rather than skipped, so the slot count never changes.
		parcel.writeParcelable(this.bank, 0);
		parcel.writeString(this.label);
		parcel.writeLong((this.startDate == null) ? 0 : this.startDate.getTime().getTime());
		parcel.writeLong((this.endDate == null) ? 0 : this.endDate.getTime().getTime());
		parcel.writeInt(this.priority);
		parcel.writeString(this.owner);
		parcel.writeString(this.color);
	}

	public BankPeriod() {}

	public BankPeriod(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		// Uses this class's loader so the BankType class can be found when the Parcel is
		// unmarshalled.
		this.bank = parcel.readParcelable(getClass().getClassLoader());
		this.label = parcel.readString();
		this.startDate = longToCalendar(parcel.readLong());
		this.endDate = longToCalendar(parcel.readLong());
		this.priority = parcel.readInt();
		this.owner = parcel.readString();
		this.color = parcel.readString();
	}

	public static final android.os.Parcelable.Creator<app.BankPeriod> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.BankPeriod createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.BankPeriod(parcel);
		}

		@Override
		public app.BankPeriod[] newArray(int size)
		{
			return new app.BankPeriod[size];
		}
	};
}
