/*
 * Wraps a single BankType under JSON key "3", read and written through the codec's entity helpers.
 * It is parcelled as a nested Parcelable that the constructor reads back with this class's class
 * loader.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ContentHolder extends BaseJsonEntity implements Parcelable {

    public BankType bankType;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        this.bankType = codec.getEntity(3, BankType.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.putEntity(3, this.bankType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null bankType is parcelled as a null class name and is read back as null.
        dest.writeParcelable(this.bankType, 0);
    }

    public ContentHolder() {
        super();
    }

    public ContentHolder(Parcel src) {
        // The loader passed here is used to find the class named in the parcel, so BankType must
        // be loadable from the same loader as this class.
        this.bankType = src.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<ContentHolder> CREATOR = new Creator<ContentHolder>() {
        @Override
        public ContentHolder createFromParcel(Parcel in) {
            return new ContentHolder(in);
        }

        @Override
        public ContentHolder[] newArray(int size) {
            return new ContentHolder[size];
        }
    };
}
