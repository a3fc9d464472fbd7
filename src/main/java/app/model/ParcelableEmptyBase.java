/*
 * Adds no fields of its own: parse and generate only pass through to the superclass, and the
 * parcel form carries no data at all.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ParcelableEmptyBase extends BaseJsonEntity implements Parcelable {

    @Override
    public final void parse(JsonCodec parser) throws JSONException {
        super.parse(parser);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so CREATOR must read nothing back.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    public ParcelableEmptyBase() {
    }

    /**
     * The unused byte parameter gives CREATOR a constructor distinct from the no-arg one; it takes
     * nothing from the parcel.
     */
    public ParcelableEmptyBase(byte ignored) {
    }

    public static final Parcelable.Creator<ParcelableEmptyBase> CREATOR = new Parcelable.Creator<ParcelableEmptyBase>() {
        @Override
        public final ParcelableEmptyBase createFromParcel(Parcel source) {
            // The parcel is left untouched, which matches the empty writeToParcel.
            return new ParcelableEmptyBase((byte) 0);
        }

        @Override
        public final ParcelableEmptyBase[] newArray(int size) {
            return new ParcelableEmptyBase[size];
        }
    };
}
