/*
 * Keeps an int identifier with two optional strings and converts them to and from JSON through the
 * JsonCodec passed in, and to and from a Parcel through CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;

/**
 * JSON keys are id 3, firstValue 4 and secondValue 5. The parcel order is id, firstValue,
 * secondValue, and the constructor reads in that same order.
 */
public final class CodeRecord
        extends BaseJsonEntity
        implements Parcelable {

    /**
     * Written to JSON even when 0, so generate followed by parse returns the same value.
     */
    public int id;
    public String firstValue;
    public String secondValue;

    public CodeRecord() {
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so the read order lives in one place.
     */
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
        parcel.writeInt(id);
        // writeString records null and readString returns null, so the optional strings survive
        // the parcel round trip unchanged.
        parcel.writeString(firstValue);
        parcel.writeString(secondValue);
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public CodeRecord(@NonNull final Parcel parcel) {
        id = parcel.readInt();
        firstValue = parcel.readString();
        secondValue = parcel.readString();
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        // A missing id reads as 0, the same as an explicit 0.
        id = codec.json.optInt(Integer.toString(3), 0);
        // The null fallback leaves firstValue null when key "4" is absent, and generate mirrors
        // that by omitting the key.
        firstValue = codec.json.optString(Integer.toString(4), null);
        secondValue = codec.json.optString(Integer.toString(5), null);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        // Example: id 7, firstValue "a" and secondValue null produce keys "3" and "4" only.
        codec.json.put(Integer.toString(3), id);
        if (firstValue != null) {
            codec.json.put(Integer.toString(4), firstValue);
        }
        if (secondValue != null) {
            codec.json.put(Integer.toString(5), secondValue);
        }
    }
}
