/*
 * Has no state of its own: parsing and generating defer to the base class, and parceling writes
 * and reads nothing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;

public final class EmptyRecord10
        extends BaseJsonEntity
        implements Parcelable {
    public EmptyRecord10() {
    }

    /** 反序列化时使用的构造器，参数不参与构造 */
    public EmptyRecord10(final byte ignored) {
    }

    public static final Parcelable.Creator<EmptyRecord10> CREATOR = new Parcelable.Creator<EmptyRecord10>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final EmptyRecord10 createFromParcel(@NonNull final Parcel parcel) {
            // The empty parcel needs no reading; restoration goes through the byte constructor,
            // not the public no-argument one.
            return new EmptyRecord10((byte) 0);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final EmptyRecord10[] newArray(final int length) {
            return new EmptyRecord10[length];
        }
    };

    /**
     * 序列化对象
     * @param parcel 序列
     * @param flags 修饰符，可为 0 或 {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}
     */
    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final void writeToParcel(@NonNull final Parcel parcel, final int flags) {}

    /**
     * 0 because no file descriptor is placed in the parcel.
     */
    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        // Adds no keys, so the JSON written is exactly what the base generate produces.
        super.generate(codec);
    }
}
