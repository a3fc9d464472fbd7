package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * JSON keys are 3 for bank, 4 for name and 5 for code. A missing code reads as 0, so an absent
 * code and a code of 0 look the same.
 */
public final class ContentAttachment extends BaseJsonEntity implements Parcelable {

    public BankType bank;
    public String name;
    public int code;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        this.bank = codec.getEntity(3, BankType.class);
        this.name = codec.json.optString(Integer.toString(4), null);
        this.code = codec.json.optInt(Integer.toString(5), 0);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.putEntity(3, this.bank);
        // A null name is omitted, and parse restores it as null through the optString fallback.
        if (this.name != null) {
            codec.json.put(Integer.toString(4), this.name);
        }
        codec.json.put(Integer.toString(5), this.code);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bank, 0);
        dest.writeString(this.name);
        dest.writeInt(this.code);
    }

    public ContentAttachment() {
        super();
    }

    public ContentAttachment(Parcel src) {
        // The read order must mirror writeToParcel: parcelable, string, int. Any shift would read
        // bytes as the wrong type.
        this.bank = src.readParcelable(getClass().getClassLoader());
        this.name = src.readString();
        this.code = src.readInt();
    }

    public static final Parcelable.Creator<ContentAttachment> CREATOR = new Parcelable.Creator<ContentAttachment>() {
        @Override
        public ContentAttachment createFromParcel(Parcel in) {
            return new ContentAttachment(in);
        }

        @Override
        public ContentAttachment[] newArray(int size) {
            return new ContentAttachment[size];
        }
    };
}
