/*
 * Holds a single int version, stored under JSON key "3" and written to a parcel as one int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;

public final class VersionRecord2
        extends BaseJsonEntity
        implements Parcelable {

    /**
     * 0 both on a new object and when key "3" is missing, so the two cannot be told apart after
     * parsing.
     */
    public int version;

    public VersionRecord2() {
    }

    public static final Parcelable.Creator<VersionRecord2> CREATOR = new Parcelable.Creator<VersionRecord2>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final VersionRecord2 createFromParcel(@NonNull final Parcel parcel) {
            return new VersionRecord2(parcel);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final VersionRecord2[] newArray(final int length) {
            return new VersionRecord2[length];
        }
    };

    /**
     * 序列化对象
     * @param parcel 序列
     * @param flags 修饰符，可为 0 或 {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}
     */
    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final void writeToParcel(@NonNull final Parcel parcel, final int flags) {
        // This single int is the whole parcel payload, read back by the Parcel constructor.
        parcel.writeInt(version);
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public VersionRecord2(@NonNull final Parcel parcel) {
        version = parcel.readInt();
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        // A non-numeric value under key "3" also falls back to 0 through optInt.
        version = codec.json.optInt(Integer.toString(3), 0);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        // Written every time, so generate followed by parse keeps any value, including 0.
        codec.json.put(Integer.toString(3), version);
    }
}
