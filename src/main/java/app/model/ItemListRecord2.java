package app.model;

import android.os.Parcel;

import java.util.List;

import org.json.JSONException;

/**
 * Container for an inline list of records.
 * <p><b>Field structure:</b></p>
 * <ul>
 *   <li>3 - List of records</li>
 *   <li>4 - Flag indicator</li>
 * </ul>
 *
 */
final public class ItemListRecord2 extends BaseJsonEntity
		implements android.os.Parcelable {

	/** List of inline records. */
	public List<TimedRecord> items;
	/** Boolean flag indicator. */
	public boolean flag;

	@Override
	final public void parse (final JsonCodec genericJsonParser)
			throws JSONException {
		super.parse(genericJsonParser);

		this.items = JsonCodec.parseList(
				genericJsonParser.json.optJSONArray(Integer.toString(3)),
				TimedRecord.class);
		// A missing or non-boolean value reads as false.
		this.flag = genericJsonParser.json
				.optBoolean(Integer.toString(4), false);
	}

	@Override
	final public void generate (final JsonCodec jrb) throws JSONException {
		super.generate(jrb);

		if (this.items != null) {
			jrb.json.put(Integer.toString(3), JsonCodec.toJsonArray(this.items));
		}
		// The flag is always written, while the list is left out when it is null.
		jrb.json.put(Integer.toString(4), this.flag);
	}

	@Override
	final public int describeContents () {
		return 0;
	}

	@Override
	final public void writeToParcel (final Parcel dest,
	                                 final int flags) {
		// A null list is written as a length marker, and createTypedArrayList reads that marker
		// back as null.
		dest.writeTypedList(this.items);
		// Stored as 1 or 0, and the reader treats only 1 as true.
		dest.writeInt(this.flag ? 1 : 0);
	}

	/**
	 * Creator for creating instances.
	 */
	final public static Creator<ItemListRecord2> CREATOR =
			new Creator<ItemListRecord2>() {
			    @Override
			    final public ItemListRecord2 createFromParcel (final Parcel in) {
				    return new ItemListRecord2(in);
			    }

			    @Override
			    final public ItemListRecord2 [] newArray (final int size) {
				    return new ItemListRecord2[size];
			    }
		    };

	/**
	 * Create empty record.
	 */
	public ItemListRecord2 () {}

	/**
	 * Create record from parcel.
	 *
	 * @param in the parcel
	 */
	public ItemListRecord2 (final Parcel in) {
		// Reads in the same order writeToParcel writes.
		this.items = in.createTypedArrayList(TimedRecord.CREATOR);
		this.flag = in.readInt() == 1;
	}
}
