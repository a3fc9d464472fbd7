/*
 * Carries no fields of its own: its JSON form is whatever the base class reads and writes, and its
 * parcel form is empty.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;

public final class BlankRecord3
        extends BaseJsonEntity
        implements Parcelable {
    public BlankRecord3() {
    }

    /** 反序列化时使用的构造器，参数不参与构造 */
    public BlankRecord3(final byte ignored) {
    }

    public static final Parcelable.Creator<BlankRecord3> CREATOR = new Parcelable.Creator<BlankRecord3>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final BlankRecord3 createFromParcel(@NonNull final Parcel parcel) {
            // Nothing was written, so nothing is read; the byte argument only selects the
            // constructor used for restoring from a parcel.
            return new BlankRecord3((byte) 0);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final BlankRecord3[] newArray(final int length) {
            return new BlankRecord3[length];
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
     * Returns 0 because no file descriptors are written.
     */
    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        // No keys of its own are read here, and generate writes none either.
        super.parse(codec);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
    }
}
