/*
 * Pairs a BankType with a FlagSet. The BankType goes through the codec's entity helpers under key
 * "3", while the FlagSet is parsed from the JSON object at key "4" and written with putObject. In
 * a parcel both are nested Parcelables, written and read primary first.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PrimarySecondaryPair extends BaseJsonEntity implements Parcelable {

    public BankType primary;
    public FlagSet flags;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        this.primary = codec.getEntity(3, BankType.class);
        this.flags = JsonCodec.parseEntity(codec.json.optJSONObject(Integer.toString(4)), FlagSet.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.putEntity(3, this.primary);
        codec.putObject(4, this.flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.primary, 0);
        // The int parameter named flags hides the field, so this.flags is needed to parcel the
        // FlagSet rather than the int.
        dest.writeParcelable(this.flags, 0);
    }

    public PrimarySecondaryPair() {
        super();
    }

    public PrimarySecondaryPair(Parcel src) {
        this.primary = src.readParcelable(getClass().getClassLoader());
        // The order must match writeToParcel: primary, then flags, each resolved with this class's
        // loader.
        this.flags = src.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<PrimarySecondaryPair> CREATOR = new Parcelable.Creator<PrimarySecondaryPair>() {
        @Override
        public PrimarySecondaryPair createFromParcel(Parcel in) {
            return new PrimarySecondaryPair(in);
        }

        @Override
        public PrimarySecondaryPair[] newArray(int size) {
            return new PrimarySecondaryPair[size];
        }
    };
}
