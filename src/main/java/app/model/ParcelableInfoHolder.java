/*
 * Holds one ContactInfo, stored as a nested JSON object under key "3" and as a nested parcelable
 * in an Android parcel. parse reads the object with JsonCodec.parseObject after the superclass
 * step, and generate hands it to codec.setObject.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ParcelableInfoHolder extends BaseJsonEntity implements Parcelable {

    public ContactInfo info;

    @Override
    public final void parse(JsonCodec parser) throws JSONException {
        super.parse(parser);
        info = JsonCodec.parseObject(parser.json.optJSONObject(Integer.toString(3)), ContactInfo.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.setObject(3, info);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name along with its data, so readParcelable
        // can rebuild the right type.
        dest.writeParcelable(info, 0);
    }

    public ParcelableInfoHolder() {
    }

    public ParcelableInfoHolder(Parcel in) {
        // This class's loader is passed so readParcelable can find ContactInfo; a null info that
        // was written reads back as null.
        info = (ContactInfo) in.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<ParcelableInfoHolder> CREATOR = new Parcelable.Creator<ParcelableInfoHolder>() {
        @Override
        public final ParcelableInfoHolder createFromParcel(Parcel source) {
            return new ParcelableInfoHolder(source);
        }

        @Override
        public final ParcelableInfoHolder[] newArray(int size) {
            return new ParcelableInfoHolder[size];
        }
    };
}
