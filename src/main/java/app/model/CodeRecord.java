package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;

/**
 * JSON keys are code 3, text 4 and hint 5. The parcel order is code, text, hint, and the
 * constructor reads in that same order.
 */
public final class CodeRecord
        extends BaseJsonEntity
        implements Parcelable {

    public int code;
    public String text;
    public String hint;

    public CodeRecord() {
    }

    public static final Parcelable.Creator<CodeRecord> CREATOR = new Parcelable.Creator<CodeRecord>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final CodeRecord createFromParcel(@NonNull final Parcel parcel) {
            return new CodeRecord(parcel);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final CodeRecord[] newArray(final int length) {
            return new CodeRecord[length];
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
        parcel.writeInt(code);
        parcel.writeString(text);
        parcel.writeString(hint);
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public CodeRecord(@NonNull final Parcel parcel) {
        code = parcel.readInt();
        text = parcel.readString();
        hint = parcel.readString();
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        // A missing code reads as 0, the same as an explicit 0.
        code = codec.json.optInt(Integer.toString(3), 0);
        // The null fallback makes a missing key give null. This matches generate, which leaves
        // null strings out.
        text = codec.json.optString(Integer.toString(4), null);
        hint = codec.json.optString(Integer.toString(5), null);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        codec.json.put(Integer.toString(3), code);
        if (text != null) {
            codec.json.put(Integer.toString(4), text);
        }
        if (hint != null) {
            codec.json.put(Integer.toString(5), hint);
        }
    }
}
