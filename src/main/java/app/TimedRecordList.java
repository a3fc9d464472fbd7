/*
 * Holds a list of TimedRecord entries on top of TitledMessage fields. The list is stored as a JSON
 * array under key "3" and as a typed list in the Parcel.
 */
package app;

import app.model.*;

public final class TimedRecordList extends app.model.TitledMessage implements android.os.Parcelable
{
	public java.util.List<app.model.TimedRecord> records;

	// app.model.TitledMessage -->

	@java.lang.Override
	public final void parse(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.parse(wrapper);
		// parseList gets null from optJSONArray when key "3" is missing or not an array.
		this.records = app.model.JsonWrapper.parseList(wrapper.json.optJSONArray(java.lang.Integer.toString(3)), app.model.TimedRecord.class);
	}

	@java.lang.Override
	public final void generate(@androidx.annotation.NonNull app.model.JsonWrapper wrapper) throws org.json.JSONException
	{
		super.generate(wrapper);
		// A null list leaves key "3" out, so parse sees it missing again and restores null.
		if (this.records != null)
			wrapper.json.put(java.lang.Integer.toString(3), app.model.JsonWrapper.toJsonArray(this.records));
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
		// A null list is written with length -1, and createTypedArrayList then returns null, so a
		// null list and an empty list stay distinct.
		parcel.writeTypedList(this.records);
	}

	public TimedRecordList() {}

	public TimedRecordList(@androidx.annotation.NonNull android.os.Parcel parcel)
	{
		this.records = parcel.createTypedArrayList(app.model.TimedRecord.CREATOR);
	}

	public static final android.os.Parcelable.Creator<app.TimedRecordList> CREATOR = new android.os.Parcelable.Creator<>()
	{

		@Override
		public app.TimedRecordList createFromParcel(@androidx.annotation.NonNull android.os.Parcel parcel)
		{
			return new app.TimedRecordList(parcel);
		}

		@Override
		public app.TimedRecordList[] newArray(int size)
		{
			return new app.TimedRecordList[size];
		}
	};
}
