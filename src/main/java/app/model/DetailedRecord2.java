/*
 * Converts eleven fields, beyond those TitledMessage handles, to and from a JSON object keyed by
 * the decimal numbers "3" through "13", and to and from an Android Parcel. parse and generate
 * first let the superclass do its part, then handle each field under its number. A Parcel has no
 * keys, so writeToParcel and the Parcel constructor must list the fields in the same order.
 * ExtendedDetailRecord runs both paths first and then adds its own field.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class DetailedRecord2 extends TitledMessage implements Parcelable	{

	public BigDecimal amount;
	
	public String code;
	
	public String label;
	
	public String description;
	
	public String note;
	
	public String status;
	
	public String category;
	
	public Calendar date;
	
	public String comment;
		
	public AttachmentRecord3 attachment;

	public String footer;
	
	@Override
	public void parse(JsonWrapper json) throws JSONException	{
		super.parse(json);
		// A missing key gives null and leaves amount null. A present value that is not a decimal
		// number makes the BigDecimal constructor throw NumberFormatException, not JSONException.
		String content = json.jsonObject.optString(Integer.toString(3), null);
		amount = content != null ? new BigDecimal(content) : null;
		code = json.jsonObject.optString(Integer.toString(4), null);
		label = json.jsonObject.optString(Integer.toString(5), null);
		description = json.jsonObject.optString(Integer.toString(6), null);
		note = json.jsonObject.optString(Integer.toString(7), null);
		status = json.jsonObject.optString(Integer.toString(8), null);
		category = json.jsonObject.optString(Integer.toString(9), null);
		date = json.getDate(10);
		comment = json.jsonObject.optString(Integer.toString(11), null);
		attachment = json.getObject(12, AttachmentRecord3.class);
		footer = json.jsonObject.optString(Integer.toString(13), null);
	}

	@Override
	public void generate(JsonWrapper json) throws JSONException	{
		super.generate(json);
		// toPlainString avoids exponent form, so an amount of new BigDecimal("1E+3") is written as
		// "1000". A null field is left out of the object, not written as null.
		if (amount != null)
			json.jsonObject.put(Integer.toString(3), amount.toPlainString());
		if (code != null)
			json.jsonObject.put(Integer.toString(4), code);
		if (label != null)
			json.jsonObject.put(Integer.toString(5), label);
		if (description != null)
			json.jsonObject.put(Integer.toString(6), description);
		if (note != null)
			json.jsonObject.put(Integer.toString(7), note);
		if (status != null)
			json.jsonObject.put(Integer.toString(8), status);
		if (category != null)
			json.jsonObject.put(Integer.toString(9), category);
		json.putDate(10, date);
		if (comment != null)
			json.jsonObject.put(Integer.toString(11), comment);
		json.putObject(12, attachment);
		if (footer != null)
			json.jsonObject.put(Integer.toString(13), footer);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parcel uses toString, which can keep exponent form such as "1E+3". The order of
		// these writes is the order the Parcel constructor reads back.
		dest.writeString(amount == null ? null : amount.toString());
		dest.writeString(code);
		dest.writeString(label);
		dest.writeString(description);
		dest.writeString(note);
		dest.writeString(status);
		dest.writeString(category);
		// A null date is sent as 0; what 0 becomes on reading is up to longToCalendar.
		dest.writeLong(date == null ? 0 : date.getTime().getTime());
		dest.writeString(comment);
		dest.writeParcelable(attachment, 0);
		dest.writeString(footer);
	}

	public DetailedRecord2()	{
	}

	public DetailedRecord2(Parcel in)	{
		amount = stringToBigDecimal(in.readString());
		code = in.readString();
		label = in.readString();
		description = in.readString();
		note = in.readString();
		status = in.readString();
		category = in.readString();
		date = longToCalendar(in.readLong());
		comment = in.readString();
		// This class's loader is passed so the attachment's stored type can be found when it is
		// rebuilt.
		attachment = in.readParcelable(getClass().getClassLoader());
		footer = in.readString();
	}

	public static final Parcelable.Creator<DetailedRecord2> CREATOR = new Parcelable.Creator<DetailedRecord2>()	{
		public final DetailedRecord2 createFromParcel(Parcel in) {
			return new DetailedRecord2(in);
		}
		public final DetailedRecord2[] newArray(int size) {
			return new DetailedRecord2[size];
		}
	};
}
