/*
 * Holds one DataRecord and a list of TextRecord3 items alongside TitledMessage fields. Key "3"
 * holds the record as a nested object and key "4" holds the list as a JSON array. The Parcel
 * stores the record, then the list, and the Parcel constructor reads them back in that order.
 */
package app;

import app.model.*;

public final class DataTextList extends app.model.TitledMessage implements android.os.Parcelable
{
	public app.model.DataRecord data;
	public java.util.List<app.model.TextRecord3> texts;

	// app.model.TitledMessage -->

	@java.lang.Override
	public final void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.parse(wrapper);
		this.data = app.model.JsonWrapper.parseObject(wrapper.json.optJSONObject(java.lang.Integer.toString(3)), app.model.DataRecord.class);
		// optJSONArray gives null when key "4" is absent or not an array, and parseList receives
		// that value directly.
		this.texts = app.model.JsonWrapper.parseList(wrapper.json.optJSONArray(java.lang.Integer.toString(4)), app.model.TextRecord3.class);
	}

	@java.lang.Override
	public final void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		wrapper.putNestedObject(3, this.data);
		// A null list leaves key "4" out, which matches the null that optJSONArray yields on
		// parse.
		if (this.texts != null)
			wrapper.json.put(java.lang.Integer.toString(4), app.model.JsonWrapper.toJsonArray(this.texts));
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
		parcel.writeParcelable(this.data, 0);
		// writeTypedList writes a length, then each element. createTypedArrayList in the
		// constructor rebuilds the list with the TextRecord3 CREATOR. A null list is written as
		// length -1 and comes back as null.
		parcel.writeTypedList(this.texts);
	}

	public DataTextList() {}

	public DataTextList(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		this.data = parcel.readParcelable(getClass().getClassLoader());
		this.texts = parcel.createTypedArrayList(app.model.TextRecord3.CREATOR);
	}

	public static final android.os.Parcelable.Creator<app.DataTextList> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.DataTextList createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.DataTextList(parcel);
		}

		@Override
		public app.DataTextList[] newArray(int size)
		{
			return new app.DataTextList[size];
		}
	};
}
