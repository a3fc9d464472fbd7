/*
 * Holds a BankType, a Session and an active flag. In JSON they sit under keys 3, 7 and 8 after the
 * base entity's fields; in a Parcel they are written in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/** JSON keys are the field numbers written as strings. */
public final class MediaRecord extends BaseJsonEntity implements Parcelable {

    public BankType bankType;

    public boolean active;

    public Session session;

    public MediaRecord() {
        super();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        bankType = codec.readModel(3, BankType.class);
        // optJSONObject gives null when key "7" is missing or not an object, and that result is
        // handed to the static readEntity.
        session = JsonCodec.readEntity(codec.json.optJSONObject(Integer.toString(7)),
                Session.class);
        // A missing key 8 reads as false.
        active = codec.json.optBoolean(Integer.toString(8), false);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.writeModel(3, bankType);
        codec.writeEntity(7, session);
        // The flag is written unconditionally, so key 8 is always present in generated JSON.
        codec.json.put(Integer.toString(8), active);
    }

    // Parcelable interface

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bankType, 0);
        dest.writeParcelable(this.session, 0);
        // The flag travels as an int; reading compares it with 1, so only 1 restores true.
        dest.writeInt(this.active ? 1 : 0);
    }

    /**
     * Reads back in writeToParcel's order: bankType, session, then the flag. Changing one side
     * without the other misassigns values.
     */
    public MediaRecord(Parcel in) {
        this.bankType = in.readParcelable(getClass().getClassLoader());
        this.session = in.readParcelable(getClass().getClassLoader());
        this.active = in.readInt() == 1;
    }

    public static final Creator<MediaRecord> CREATOR = new Creator<MediaRecord>() {
        @Override
        public MediaRecord createFromParcel(Parcel source) {
            return new MediaRecord(source);
        }

        @Override
        public MediaRecord[] newArray(int size) {
            return new MediaRecord[size];
        }
    };

}
