/*
 * Holds a country code and a fiscal number as strings, moved through JsonCodec as JSON and through
 * Android parcels. parse and generate run the superclass step before their own keys, and generate
 * omits any null field, so the JSON carries only set values. The parcel form writes the two
 * strings in a fixed order that the Parcel constructor reads back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ParcelableLabelItem extends BaseJsonModel implements Parcelable {
    public String countryCode;
    public String fiscalNumber;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // Key "1" is countryCode and key "2" is fiscalNumber; generate uses the same keys.
        countryCode = codec.json.optString(Integer.toString(1), null);
        fiscalNumber = codec.json.optString(Integer.toString(2), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        String countryCode = this.countryCode;
        if (countryCode != null) {
            codec.json.put(Integer.toString(1), countryCode);
        }
        String fiscalNumber = this.fiscalNumber;
        if (fiscalNumber != null) {
            codec.json.put(Integer.toString(2), fiscalNumber);
        }
    }

    public ParcelableLabelItem() {
    }

/*
 * parcelable stuff
 */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // countryCode goes first and fiscalNumber second; changing the order on only one side
        // would swap the two fields on read.
        parcel.writeString(this.countryCode);
        parcel.writeString(this.fiscalNumber);
    }

    public ParcelableLabelItem(Parcel parcel) {
        super();
        this.countryCode = parcel.readString();
        this.fiscalNumber = parcel.readString();
    }

    public static final Parcelable.Creator<ParcelableLabelItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableLabelItem(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableLabelItem[i];
        }
    };
}
