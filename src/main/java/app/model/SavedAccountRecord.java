/*
 * Holds a saved account and converts it two ways. Through JsonCodec the fields sit under the keys
 * "1" to "5". Through a Parcel the constructor must read fields in exactly the order writeToParcel
 * writes them, or every later field is misread. lastUsed travels as milliseconds in the parcel and
 * through the codec's date helpers in JSON.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

/**
 * An account that the user saved, with the time it was last used.
 */
public class SavedAccountRecord extends BaseJsonModel implements Parcelable {

    public String name;
    public String nickName;
    public String number;
    public Integer sequence;
    public Calendar lastUsed;

    public SavedAccountRecord() {
    }

    public SavedAccountRecord(Parcel in) {
        name = in.readString();
        nickName = in.readString();
        number = in.readString();
        // readValue pairs with writeValue, so a null sequence comes back as null rather than 0.
        sequence = (Integer) in.readValue(null);
        lastUsed = longToCalendar(in.readLong());
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        name = codec.json.optString(Integer.toString(1), null);
        nickName = codec.json.optString(Integer.toString(2), null);
        number = codec.json.optString(Integer.toString(3), null);
        // has() guards getInt, which throws JSONException on a missing key, so an absent sequence
        // stays null.
        sequence = codec.json.has(Integer.toString(4)) ? codec.json.getInt(Integer.toString(4)) : null;
        lastUsed = codec.getDate(5);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // Null fields are left out of the JSON, and parse reads them back as null through
        // optString's null fallback.
        if (name != null) {
            codec.json.put(Integer.toString(1), name);
        }
        if (nickName != null) {
            codec.json.put(Integer.toString(2), nickName);
        }
        if (number != null) {
            codec.json.put(Integer.toString(3), number);
        }
        if (sequence != null) {
            codec.json.put(Integer.toString(4), sequence);
        }
        codec.putDate(5, lastUsed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(nickName);
        dest.writeString(number);
        dest.writeValue(sequence);
        // A null lastUsed is written as 0; on reading, longToCalendar decides what 0 becomes.
        dest.writeLong(lastUsed == null ? 0 : lastUsed.getTimeInMillis());
    }

    public static final Creator<SavedAccountRecord> CREATOR = new Creator<SavedAccountRecord>() {
        @Override
        public SavedAccountRecord createFromParcel(Parcel in) {
            return new SavedAccountRecord(in);
        }

        @Override
        public SavedAccountRecord[] newArray(int size) {
            return new SavedAccountRecord[size];
        }
    };
}
