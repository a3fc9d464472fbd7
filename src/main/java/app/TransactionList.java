/*
 * Holds a list of TransactionRecord items and a checkedOut flag on top of TitledMessage fields.
 * The list travels under JSON key "3" and the flag under key "4". In the Parcel the typed list
 * comes first, followed by the flag as an int.
 */
package app;

public final class TransactionList extends app.model.TitledMessage implements android.os.Parcelable
{
	public java.util.List<app.model.TransactionRecord> items;
	public boolean checkedOut;

	// app.model.TitledMessage -->

	@java.lang.Override
	public final void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.parse(wrapper);
		// items is null if key "3" is missing or not an array. checkedOut defaults to false when
		// key "4" is absent.
		this.items = app.model.JsonWrapper.parseList(wrapper.json.optJSONArray(java.lang.Integer.toString(3)), app.model.TransactionRecord.class);
		this.checkedOut = wrapper.json.optBoolean(java.lang.Integer.toString(4), false);
	}

	@java.lang.Override
	public final void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		if (this.items != null)
			wrapper.json.put(java.lang.Integer.toString(3), app.model.JsonWrapper.toJsonArray(this.items));
		// The flag is always written, unlike the list, which is left out when null.
		wrapper.json.put(java.lang.Integer.toString(4), this.checkedOut);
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
		parcel.writeTypedList(this.items);
		// Written after the list, so the constructor must read the list with createTypedArrayList
		// before reading this int.
		parcel.writeInt(this.checkedOut ? 1 : 0);
	}

	public TransactionList() {}

	public TransactionList(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		this.items = parcel.createTypedArrayList(app.model.TransactionRecord.CREATOR);
		this.checkedOut = parcel.readInt() == 1;
	}

	public static final android.os.Parcelable.Creator<app.TransactionList> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.TransactionList createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.TransactionList(parcel);
		}

		@Override
		public app.TransactionList[] newArray(int size)
		{
			return new app.TransactionList[size];
		}
	};
}
