/*
 * Maps one record of identity, address and contact strings, plus an int type and a date, to and
 * from JSON and an Android Parcel. JSON uses numeric string keys 1 and 3 to 16; key 2 is neither
 * read nor written here. Any field added must be placed at the same position in both the Parcel
 * constructor and writeToParcel, and given one key in both parse and generate.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import org.json.JSONException;

public class RecordBundle extends BaseJsonModel implements Parcelable {

    public static final Parcelable.Creator<RecordBundle> CREATOR = new Parcelable.Creator<RecordBundle>() {
        public RecordBundle createFromParcel(Parcel p) {
            return new RecordBundle(p);
        }

        public RecordBundle[] newArray(int size) {
            return new RecordBundle[size];
        }
    };

    public String id;
    public int type;
    public String alias;
    public String label;
    public Calendar date;
    public String name;
    public String firstName;
    public String lastName;
    /**
     * The address and contact fields are private, so the shown code fills them only from JSON or a
     * Parcel.
     */
    private String region;
    private String city;
    private String street;
    private String postalCode;
    private String country;
    private String phone;
    private String email;

    public RecordBundle() {
    }

    public RecordBundle(Parcel p) {
        id = p.readString();
        alias = p.readString();
        label = p.readString();
        type = p.readInt();
        // The date travels as epoch milliseconds. A null date was written as 0, and that 0 goes to
        // longToCalendar here.
        date = longToCalendar(p.readLong());
        name = p.readString();
        firstName = p.readString();
        lastName = p.readString();
        region = p.readString();
        city = p.readString();
        street = p.readString();
        postalCode = p.readString();
        country = p.readString();
        phone = p.readString();
        email = p.readString();
    }

    @Override
    public void parse(JsonCodec p) throws JSONException {
        super.parse(p);
        // Missing string keys give null because null is the fallback. A missing key 5 gives a type
        // of 0.
        id = p.json.optString(Integer.toString(1), null);
        alias = p.json.optString(Integer.toString(3), null);
        label = p.json.optString(Integer.toString(4), null);
        type = p.json.optInt(Integer.toString(5), 0);
        // Reads through the codec's date helper, matching putDate in generate.
        date = p.getDate(6);
        name = p.json.optString(Integer.toString(7), null);
        firstName = p.json.optString(Integer.toString(8), null);
        lastName = p.json.optString(Integer.toString(9), null);
        region = p.json.optString(Integer.toString(10), null);
        city = p.json.optString(Integer.toString(11), null);
        street = p.json.optString(Integer.toString(12), null);
        postalCode = p.json.optString(Integer.toString(13), null);
        country = p.json.optString(Integer.toString(14), null);
        phone = p.json.optString(Integer.toString(15), null);
        email = p.json.optString(Integer.toString(16), null);
    }

    @Override
    public void generate(JsonCodec p) throws JSONException {
        super.generate(p);
        // Null strings are left out of the JSON entirely. That way a later parse reads them back
        // as null through the optString fallback.
        if (id != null)
            p.json.put(Integer.toString(1), id);
        if (alias != null)
            p.json.put(Integer.toString(3), alias);
        if (label != null)
            p.json.put(Integer.toString(4), label);
        // The type is always written, even when it is 0, because an int field can't be null.
        p.json.put(Integer.toString(5), type);
        p.putDate(6, date);
        if (name != null)
            p.json.put(Integer.toString(7), name);
        if (firstName != null)
            p.json.put(Integer.toString(8), firstName);
        if (lastName != null)
            p.json.put(Integer.toString(9), lastName);
        if (region != null)
            p.json.put(Integer.toString(10), region);
        if (city != null)
            p.json.put(Integer.toString(11), city);
        if (street != null)
            p.json.put(Integer.toString(12), street);
        if (postalCode != null)
            p.json.put(Integer.toString(13), postalCode);
        if (country != null)
            p.json.put(Integer.toString(14), country);
        if (phone != null)
            p.json.put(Integer.toString(15), phone);
        if (email != null)
            p.json.put(Integer.toString(16), email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(alias);
        parcel.writeString(label);
        parcel.writeInt(type);
        // A null date is written as 0 so that the read side always finds a long at this position.
        parcel.writeLong((date == null) ? 0 : date.getTime().getTime());
        parcel.writeString(name);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(region);
        parcel.writeString(city);
        parcel.writeString(street);
        parcel.writeString(postalCode);
        parcel.writeString(country);
        parcel.writeString(phone);
        parcel.writeString(email);
    }
}
