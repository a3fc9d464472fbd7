/*
 * Records two tax-residency booleans and a list of countries, mapping them to JSON and to a
 * Parcel. Unlike the BaseJsonEntity records, its keys start at 1. Both flags are always written,
 * while the list is written only when set. The parcel holds the two flags as ints, followed by the
 * typed list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

/**
 * JSON keys 1 to 3 hold taxResidentInNl, taxResidentOutsideNl and countries.
 */
public class ToggleRecord extends BaseJsonModel implements Parcelable {

	public boolean taxResidentInNl;
	public boolean taxResidentOutsideNl;
	public List<ParcelableLabelItem> countries;

	@Override
	public void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		// Absent flags read as false, so a record missing both keys looks the same as one with
		// both false.
		this.taxResidentInNl = codec.json.optBoolean(Integer.toString(1), false);
		this.taxResidentOutsideNl = codec.json.optBoolean(Integer.toString(2), false);
		this.countries = JsonCodec.fromJsonArray(codec.json.optJSONArray(Integer.toString(3)), ParcelableLabelItem.class);
	}

	@Override
	public void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.json.put(Integer.toString(1), this.taxResidentInNl);
		codec.json.put(Integer.toString(2), this.taxResidentOutsideNl);
		// A null list leaves key 3 out, and parse then hands fromJsonArray a null array.
		if (this.countries != null) codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(this.countries));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each flag becomes 1 or 0, and the constructor treats only 1 as true.
		dest.writeInt(this.taxResidentInNl ? 1 : 0);
		dest.writeInt(this.taxResidentOutsideNl ? 1 : 0);
		// A null countries list comes back as null, not empty.
		dest.writeTypedList(this.countries);
	}

	public ToggleRecord() {
	}

	public ToggleRecord(Parcel in) {
		// Reads the flags before the list to match the write order, since swapping them would
		// misread the parcel.
		this.taxResidentInNl = in.readInt() == 1;
		this.taxResidentOutsideNl = in.readInt() == 1;
		this.countries = in.createTypedArrayList(ParcelableLabelItem.CREATOR);
	}

	public static final Creator<ToggleRecord> CREATOR = new Creator<ToggleRecord>() {

		@Override
		public ToggleRecord createFromParcel(Parcel source) {
			return new ToggleRecord(source);
		}

		@Override
		public ToggleRecord[] newArray(int size) {
			return new ToggleRecord[size];
		}
	};
}
