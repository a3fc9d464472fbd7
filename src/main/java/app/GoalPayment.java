/*
 * Holds one goal payment: status, reference, description, amount and fee as decimals, a date, a
 * goal icon and a reversed flag. parse and generate exchange these with JSON after JsonMessage
 * handles its part. The class is not final, so a subclass can extend both methods by calling super
 * first, as these do.
 */
package app;

import app.model.*;

/**
 * GoalPayment uses JSON keys "1" to "8" and a Parcel layout. Constructor GoalPayment(Parcel) must read
 * fields in the same order writeToParcel writes them.
 */
public class GoalPayment extends JsonMessage implements android.os.Parcelable
{
	public int status;
	public java.lang.String reference;
	public java.lang.String description;
	/**
	 * Kept as BigDecimal and carried as text in both JSON and Parcel, so the value never passes
	 * through a double on the way.
	 */
	public java.math.BigDecimal amount;
	public java.math.BigDecimal fee;
	public java.util.Calendar date;
	public app.model.GoalIcon goalIcon;
	public boolean reversed;

	// app.model.JsonMessage -->

	@java.lang.Override
	public void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.parse(wrapper);
		// Missing keys fall back to 0 for status and false for reversed.
		this.status = wrapper.json.optInt(java.lang.Integer.toString(1), 0);
		this.reference = wrapper.json.optString(java.lang.Integer.toString(2), null);
		this.description = wrapper.json.optString(java.lang.Integer.toString(3), null);
		java.lang.String text = wrapper.json.optString(java.lang.Integer.toString(4), null);
		// A non-numeric string under key "4" or "5" makes the BigDecimal constructor throw
		// NumberFormatException, which parse does not catch.
		this.amount = (text != null) ? new java.math.BigDecimal(text) : null;
		java.lang.String text2 = wrapper.json.optString(java.lang.Integer.toString(5), null);
		this.fee = (text2 != null) ? new java.math.BigDecimal(text2) : null;
		this.date = wrapper.getCalendar(6);
		this.goalIcon = wrapper.getObject(7, app.model.GoalIcon.class);
		this.reversed = wrapper.json.optBoolean(java.lang.Integer.toString(8), false);
	}

	@java.lang.Override
	public void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		wrapper.json.put(java.lang.Integer.toString(1), this.status);
		if (this.reference != null)
			wrapper.json.put(java.lang.Integer.toString(2), this.reference);
		if (this.description != null)
			wrapper.json.put(java.lang.Integer.toString(3), this.description);
		// toPlainString keeps exponent form out of the JSON. An amount of 1E+3 is written as
		// "1000", and new BigDecimal in parse reads that back as the same numeric value.
		if (this.amount != null)
			wrapper.json.put(java.lang.Integer.toString(4), this.amount.toPlainString());
		if (this.fee != null)
			wrapper.json.put(java.lang.Integer.toString(5), this.fee.toPlainString());
		wrapper.putCalendar(6, this.date);
		wrapper.putObject(7, this.goalIcon);
		wrapper.json.put(java.lang.Integer.toString(8), this.reversed);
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
		// Each write here has a matching read in GoalPayment(Parcel). Adding, dropping or reordering
		// one shifts every later field.
		parcel.writeInt(this.status);
		parcel.writeString(this.reference);
		parcel.writeString(this.description);
		// Here toString is used instead, so 1E+3 travels as "1E+3". The constructor passes that
		// text to stringToBigDecimal.
		parcel.writeString((this.amount == null) ? null : this.amount.toString());
		parcel.writeString((this.fee == null) ? null : this.fee.toString());
		parcel.writeLong((this.date == null) ? 0 : this.date.getTime().getTime());
		parcel.writeParcelable(this.goalIcon, 0);
		// The boolean travels as int 1 or 0. The constructor treats only 1 as true.
		parcel.writeInt(this.reversed ? 1 : 0);
	}

	public GoalPayment() {}

	public GoalPayment(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		this.status = parcel.readInt();
		this.reference = parcel.readString();
		this.description = parcel.readString();
		this.amount = stringToBigDecimal(parcel.readString());
		this.fee = stringToBigDecimal(parcel.readString());
		this.date = longToCalendar(parcel.readLong());
		this.goalIcon = parcel.readParcelable(getClass().getClassLoader());
		this.reversed = parcel.readInt() == 1;
	}

	public static final android.os.Parcelable.Creator<app.GoalPayment> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.GoalPayment createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.GoalPayment(parcel);
		}

		@Override
		public app.GoalPayment[] newArray(int size)
		{
			return new app.GoalPayment[size];
		}
	};
}
