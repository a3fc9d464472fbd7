/*
 * Moves five nested objects between JSON and an Android Parcel. parse and generate use the same
 * numeric keys, 3 to 7, each after the superclass has handled its own part. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, so any field added or reordered
 * has to change both together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Bundles a device record with its platform, pairing info, auth key info and user type, kept in
 * both JSON and Parcel form.
 */
public final class LinkedRecord extends BaseJsonEntity implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor, and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<LinkedRecord> CREATOR = new Parcelable.Creator<LinkedRecord>() {
        public LinkedRecord createFromParcel(Parcel p) {
            return new LinkedRecord(p);
        }

        public LinkedRecord[] newArray(int size) {
            return new LinkedRecord[size];
        }
    };

    public ParcelableRecord2 deviceRecord;
    public Alignment platform;
    public BankType pairingInfo;
    public CustomerType authKeyInfo;
    public Layout2 userType;

    public LinkedRecord() {
    }

    /**
     * Each nested object is loaded with this class's class loader. The read order matches
     * writeToParcel: device record first, user type last.
     */
    public LinkedRecord(Parcel p) {
        deviceRecord = p.readParcelable(getClass().getClassLoader());
        platform = p.readParcelable(getClass().getClassLoader());
        pairingInfo = p.readParcelable(getClass().getClassLoader());
        authKeyInfo = p.readParcelable(getClass().getClassLoader());
        userType = p.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        // The device record under key "3" is a nested JSON object decoded by fromJson, while keys 4 to 7
        // go through getEntity.
        deviceRecord = JsonCodec.fromJson(p.json.optJSONObject(Integer.toString(3)), ParcelableRecord2.class);
        platform = p.getEntity(4, Alignment.class);
        pairingInfo = p.getEntity(5, BankType.class);
        authKeyInfo = p.getEntity(6, CustomerType.class);
        userType = p.getEntity(7, Layout2.class);
    }

    @Override
    public final void generate(JsonCodec p) throws JSONException {
        super.generate(p);
        // Key 3 is written as a nested JSON object, which mirrors the fromJson call in parse. Keys
        // 4 to 7 mirror getEntity.
        p.putJsonObject(3, deviceRecord);
        p.putEntity(4, platform);
        p.putEntity(5, pairingInfo);
        p.putEntity(6, authKeyInfo);
        p.putEntity(7, userType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each nested object is written with flags 0 rather than the incoming flags i.
        parcel.writeParcelable(deviceRecord, 0);
        parcel.writeParcelable(platform, 0);
        parcel.writeParcelable(pairingInfo, 0);
        parcel.writeParcelable(authKeyInfo, 0);
        parcel.writeParcelable(userType, 0);
    }
}
