/*
 * Extends an AttachmentRecord with five postal-address strings, carried to and from JSON under
 * keys 4 through 8 and through a Parcel. Each method calls its superclass first, so the
 * superclass's JSON data and Parcel data come before these fields. Keys 4 to 8 share one JSON
 * object with whatever the superclass writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class Address extends AttachmentRecord implements Parcelable {

    public String street;
    public String city;
    public String region;
    public String postalCode;
    public String country;

    @Override
    public final void parse(JsonCodec jsonCodec) throws JSONException {
        // super.parse runs first on the same JsonCodec, so both levels read from one JSON object.
        super.parse(jsonCodec);

        street     = jsonCodec.json.optString(Integer.toString(4), null);
        city       = jsonCodec.json.optString(Integer.toString(5), null);
        region     = jsonCodec.json.optString(Integer.toString(6), null);
        postalCode = jsonCodec.json.optString(Integer.toString(7), null);
        country    = jsonCodec.json.optString(Integer.toString(8), null);
    }

    @Override
    public final void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);

        // Only non-null fields are put, so a null street and an absent key 4 parse back the same
        // way.
        if (street != null) {
            jsonCodec.json.put(Integer.toString(4), street);
        }
        if (city != null) {
            jsonCodec.json.put(Integer.toString(5), city);
        }
        if (region != null) {
            jsonCodec.json.put(Integer.toString(6), region);
        }
        if (postalCode != null) {
            jsonCodec.json.put(Integer.toString(7), postalCode);
        }
        if (country != null) {
            jsonCodec.json.put(Integer.toString(8), country);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The superclass data is written before the five strings. The Parcel constructor calls
        // super(in) before reading them, which keeps the positional order aligned.
        super.writeToParcel(dest, flags);

        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(postalCode);
        dest.writeString(country);
    }

    public Address(){}

    public Address(Parcel in) {
        super(in);

        street     = in.readString();
        city       = in.readString();
        region     = in.readString();
        postalCode = in.readString();
        country    = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
