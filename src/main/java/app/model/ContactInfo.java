package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * A file an applicant hands in (its format and file name), or a contra account (its holder, number
 * and place; number and place travel in parcels only).
 * Each key is the field number as a decimal string.
 */
public class ContactInfo extends BaseJsonModel {

    public DocumentFormat format;
    public String fileName;
    public String holderName;
    public String number;
    public String place;

    public ContactInfo() {
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        format = codec.readEnum(1, DocumentFormat.class);
        fileName = codec.json.optString(Integer.toString(2), null);
        holderName = codec.json.optString(Integer.toString(3), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.writeObject(1, format);
        if (fileName != null) {
            codec.json.put(Integer.toString(2), fileName);
        }
        if (holderName != null) {
            codec.json.put(Integer.toString(3), holderName);
        }
    }

    public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
        @Override
        public ContactInfo createFromParcel(Parcel parcel) {
            return new ContactInfo(parcel);
        }

        @Override
        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /** The format travels as its ordinal, -1 for none. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format == null ? -1 : format.ordinal());
        dest.writeString(fileName);
        dest.writeString(holderName);
        dest.writeString(number);
        dest.writeString(place);
    }

    public ContactInfo(Parcel in) {
        int formatOrdinal = in.readInt();
        format = formatOrdinal == -1 ? null : DocumentFormat.values()[formatOrdinal];
        fileName = in.readString();
        holderName = in.readString();
        number = in.readString();
        place = in.readString();
    }
}
