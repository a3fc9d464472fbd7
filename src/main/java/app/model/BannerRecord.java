/*
 * A digital address of the customer with id, type, value, default flag and name. It is read from
 * and written to JSON whose keys are the field numbers "1" to "5", after the JsonMessage base
 * part. As a Parcelable it travels with only these five fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/** A digital address of the customer (e-mail or phone), possibly the default one; address lists sort them by type, then name. */
public class BannerRecord extends JsonMessage implements Parcelable {
    public String id;
    public AddressType type;
    public String value;
    public boolean defaultAddress;
    public String name;

    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // optString with a null fallback leaves a missing key as null, not the text "null" or an
        // empty string.
        this.id = wrapper.json.optString(Integer.toString(1), null);
        this.type = wrapper.readEntity(2, AddressType.class);
        this.value = wrapper.json.optString(Integer.toString(3), null);
        // A missing or non-boolean key reads as false.
        this.defaultAddress = wrapper.json.optBoolean(Integer.toString(4));
        this.name = wrapper.json.optString(Integer.toString(5), null);
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // A null string field is left out of the JSON, so parse reads it back as null.
        if (this.id != null) {
            wrapper.json.put(Integer.toString(1), this.id);
        }
        wrapper.writeEntity(2, this.type);
        if (this.value != null) {
            wrapper.json.put(Integer.toString(3), this.value);
        }
        // The flag is always written, so a false default survives a round trip.
        wrapper.json.put(Integer.toString(4), this.defaultAddress);
        if (this.name != null) {
            wrapper.json.put(Integer.toString(5), this.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here must match the parcel constructor field by field; a change on one side
        // only shifts every later read.
        parcel.writeString(this.id);
        parcel.writeParcelable(this.type, 0);
        parcel.writeString(this.value);
        parcel.writeInt(this.defaultAddress ? 1 : 0);
        parcel.writeString(this.name);
    }

    public BannerRecord() {
    }

    public BannerRecord(Parcel parcel) {
        this.id = parcel.readString();
        // The type is read with this class's class loader, matching the writeParcelable call
        // above.
        this.type = (AddressType) parcel.readParcelable(getClass().getClassLoader());
        this.value = parcel.readString();
        this.defaultAddress = parcel.readInt() != 0;
        this.name = parcel.readString();
    }

    public static final Parcelable.Creator<BannerRecord> CREATOR = new Parcelable.Creator<BannerRecord>() {
        @Override
        public BannerRecord createFromParcel(Parcel parcel) {
            return new BannerRecord(parcel);
        }

        @Override
        public BannerRecord[] newArray(int size) {
            return new BannerRecord[size];
        }
    };
}
