/*
 * Wraps one PairRecord, which is parsed from the JSON object at key "3", written back with
 * putObject, and parcelled as a nested Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class TargetHolder extends BaseJsonEntity implements Parcelable {

    public PairRecord pair;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // optJSONObject gives null if key "3" is missing or does not hold an object, and that null
        // is what parseEntity receives.
        this.pair = JsonCodec.parseEntity(codec.json.optJSONObject(Integer.toString(3)), PairRecord.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.putObject(3, this.pair);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.pair, 0);
    }

    public TargetHolder() {
        super();
    }

    public TargetHolder(Parcel src) {
        // This class's class loader is used to resolve the PairRecord class named in the parcel.
        this.pair = src.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<TargetHolder> CREATOR = new Parcelable.Creator<TargetHolder>() {
        @Override
        public TargetHolder createFromParcel(Parcel in) {
            return new TargetHolder(in);
        }

        @Override
        public TargetHolder[] newArray(int size) {
            return new TargetHolder[size];
        }
    };
}
