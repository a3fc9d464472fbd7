/*
 * Carries a device's serial, model and category, and converts them to and from JSON keys "1" to
 * "3" and an Android Parcel. The JSON methods let JsonMessage run first. The Parcel constructor
 * reads serial, model and category in the same order that writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class DeviceRecord extends JsonMessage implements Parcelable {
    public Category category;
    public String model;
    public String serial;

    @Override // app.model.JsonMessage
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.serial = wrapper.json.optString(Integer.toString(1), null);
        this.model = wrapper.json.optString(Integer.toString(2), null);
        // The category goes through readEntity and writeEntity by key, while the two strings are
        // read with optString and written with put directly.
        this.category = wrapper.readEntity(3, Category.class);
    }

    @Override // app.model.JsonMessage
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        String serial = this.serial;
        // A null serial or model adds no key, and parse reads a missing key back as null, so null
        // survives a JSON round trip.
        if (serial != null) {
            wrapper.json.put(Integer.toString(1), serial);
        }
        String model = this.model;
        if (model != null) {
            wrapper.json.put(Integer.toString(2), model);
        }
        wrapper.writeEntity(3, this.category);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Only these three fields go into the parcel, so fields inherited from JsonMessage are not
        // carried.
        parcel.writeString(this.serial);
        parcel.writeString(this.model);
        parcel.writeParcelable(this.category, 0);
    }

    public DeviceRecord() {
    }

    public DeviceRecord(Parcel parcel) {
        this.serial = parcel.readString();
        this.model = parcel.readString();
        this.category = (Category) parcel.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<DeviceRecord> CREATOR = new Parcelable.Creator<DeviceRecord>() {
        @Override // android.os.Parcelable.Creator
        public DeviceRecord createFromParcel(Parcel parcel) {
            return new DeviceRecord(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DeviceRecord[] newArray(int size) {
            return new DeviceRecord[size];
        }
    };
}
