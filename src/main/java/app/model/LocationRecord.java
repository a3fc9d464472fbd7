/*
 * Holds three integers and a Category2 on top of the TitledMessage base, stored in JSON under keys
 * "3" to "6" and also written to an Android Parcel. parse lets the base class read first, then
 * fills the ints with a default of 0 and fills the category through getEntity; generate writes in
 * the same order. The Parcel form is the three ints followed by the nested category, and the
 * Parcel constructor reads them back in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class LocationRecord extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_1ST_VALUE = 3;
    private static final int KEY_2ND_VALUE = 4;
    private static final int KEY_3RD_VALUE = 5;
    private static final int KEY_CATEGORY = 6;

    // Properties
    int firstValue;
    int secondValue;
    int thirdValue;
    Category2 category;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // optInt falls back to 0 when the key is missing, so a missing value and a real 0 load the
        // same way.
        this.firstValue = wrapper.json.optInt(Integer.toString(KEY_1ST_VALUE), 0);
        this.secondValue = wrapper.json.optInt(Integer.toString(KEY_2ND_VALUE), 0);
        this.thirdValue = wrapper.json.optInt(Integer.toString(KEY_3RD_VALUE), 0);
        // The category is an entity, so it is read through the wrapper's getEntity rather than
        // straight from the JSONObject.
        this.category = wrapper.getEntity(KEY_CATEGORY, Category2.class);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // The ints are always written, even when they are 0, so every output object carries keys
        // "3", "4" and "5".
        wrapper.json.put(Integer.toString(KEY_1ST_VALUE), this.firstValue);
        wrapper.json.put(Integer.toString(KEY_2ND_VALUE), this.secondValue);
        wrapper.json.put(Integer.toString(KEY_3RD_VALUE), this.thirdValue);
        // The category is passed to putEntity without a null check.
        wrapper.putEntity(KEY_CATEGORY, this.category);
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<LocationRecord> CREATOR = new Parcelable.Creator<LocationRecord>() {
        @Override
        public LocationRecord createFromParcel(Parcel parcel) {
            return new LocationRecord(parcel);
        }

        @Override
        public LocationRecord[] newArray(int size) {
            return new LocationRecord[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel holds the three ints in field order, and the constructor must read them in
        // that same order.
        dest.writeInt(this.firstValue);
        dest.writeInt(this.secondValue);
        dest.writeInt(this.thirdValue);
        // The category goes last with flags 0, and the constructor reads it only after the three
        // ints.
        dest.writeParcelable(this.category, 0);
    }

    // Constructor
    public LocationRecord() {
    }
    public LocationRecord(Parcel parcel) {
        this.firstValue = parcel.readInt();
        this.secondValue = parcel.readInt();
        this.thirdValue = parcel.readInt();
        // This class's class loader lets readParcelable find the stored category's class.
        this.category = parcel.readParcelable(getClass().getClassLoader());
    }
}
