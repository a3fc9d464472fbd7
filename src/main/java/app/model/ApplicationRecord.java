/*
 * Carries a bank type, a document list, an application form and a callback between numbered JSON
 * keys and an Android Parcel. parse and generate first let the superclass handle its own keys,
 * then use keys 3, 5, 6 and 11 for these fields. The parcel holds only these four fields, in the
 * order the Parcel constructor reads them back, and nothing from the superclass is written.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class ApplicationRecord extends BaseJsonEntity implements Parcelable {

	public BankType bankType;
	public List<DocumentRecord> documents;
	public ApplicationForm application;
	public Callback2 callback;

	@Override
	public final void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		this.bankType = codec.getEntity(3, BankType.class);
		this.documents = JsonCodec.fromJsonArray(codec.json.optJSONArray(Integer.toString(5)), DocumentRecord.class);
		this.application = JsonCodec.fromJson(codec.json.optJSONObject(Integer.toString(6)), ApplicationForm.class);
		this.callback = JsonCodec.fromJson(codec.json.optJSONObject(Integer.toString(11)), Callback2.class);
	}

	@Override
	public final void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		codec.putEntity(3, this.bankType);
		// The documents key is written only when the list is set, so a null list leaves key 5
		// absent.
		if (this.documents != null) codec.json.put(Integer.toString(5), JsonCodec.toJsonArray(this.documents));
		codec.putNestedEntity(6, this.application);
		codec.putNestedEntity(11, this.callback);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.bankType, 0);
		// writeTypedList marks a null list, and createTypedArrayList in the Parcel constructor
		// gives null back for it.
		dest.writeTypedList(this.documents);
		dest.writeParcelable(this.application, 0);
		dest.writeParcelable(this.callback, 0);
	}

	public ApplicationRecord() {
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them, so changing one order without
	 * the other misreads the parcel.
	 */
	public ApplicationRecord(Parcel in) {
		this.bankType = in.readParcelable(getClass().getClassLoader());
		this.documents = in.createTypedArrayList(DocumentRecord.CREATOR);
		this.application = in.readParcelable(getClass().getClassLoader());
		this.callback = in.readParcelable(getClass().getClassLoader());
	}

	public static final Creator<ApplicationRecord> CREATOR = new Creator<ApplicationRecord>() {

		@Override
		public final ApplicationRecord createFromParcel(Parcel source) {
			return new ApplicationRecord(source);
		}

		@Override
		public final ApplicationRecord[] newArray(int size) {
			return new ApplicationRecord[size];
		}
	};
}
