package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * JSON keys are 3 for bankType, 4 for label and 5 for value. A missing value reads as 0, so an
 * absent value and a value of 0 look the same.
 */
public final class ContentAttachment extends BaseJsonEntity implements Parcelable {

    public BankType bankType;
    public String label;
    public int value;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        this.bankType = codec.getEntity(3, BankType.class);
        this.label = codec.json.optString(Integer.toString(4), null);
        this.value = codec.json.optInt(Integer.toString(5), 0);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.putEntity(3, this.bankType);
        // A null label is omitted, and parse restores it as null through the optString fallback.
        if (this.label != null) {
            codec.json.put(Integer.toString(4), this.label);
        }
        codec.json.put(Integer.toString(5), this.value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bankType, 0);
        dest.writeString(this.label);
        dest.writeInt(this.value);
    }

    public ContentAttachment() {
        super();
    }

    public ContentAttachment(Parcel src) {
        // The read order must mirror writeToParcel: parcelable, string, int. Any shift would read
        // bytes as the wrong type.
        this.bankType = src.readParcelable(getClass().getClassLoader());
        this.label = src.readString();
        this.value = src.readInt();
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
