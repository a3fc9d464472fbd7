/*
 * Adds a count and a label to the fields handled by TitledMessage, and moves them to and from JSON
 * under the keys "3" and "4" and to and from a Parcel. The JSON methods call the superclass first
 * and then handle the two fields of this class.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Parcelable.Creator;

import org.json.JSONException;

public final class CountedRecord extends TitledMessage implements Parcelable {
    public static final Creator<CountedRecord> CREATOR = new Creator() {
        @Override
        public CountedRecord createFromParcel(Parcel parcel) {
            return new CountedRecord(parcel);
        }

        @Override
        public CountedRecord[] newArray(int size) {
            return new CountedRecord[size];
        }
    };
    
    public int count;
    
    public String label;
    
    public CountedRecord() {
    }
    
    /**
     * Reads in the same order writeToParcel writes: the int first, then the string.
     */
    public CountedRecord(Parcel parcel) {
        this.count = parcel.readInt();
        this.label = parcel.readString();
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
        // A missing key "3" gives 0 and a missing "4" gives null, which matches generate skipping
        // a null label.
        this.count = jsonWrapper.json.optInt(Integer.toString(3), 0);
        this.label = jsonWrapper.json.optString(Integer.toString(4), null);
    }
    
    @Override
    public final void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        jsonWrapper.json.put(Integer.toString(3), this.count);
        if (this.label != null) {
            jsonWrapper.json.put(Integer.toString(4), this.label);
        }
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.count);
        parcel.writeString(this.label);
    }
}
