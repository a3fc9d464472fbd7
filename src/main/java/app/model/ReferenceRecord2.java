/*
 * Wraps a single nested OrderRecord, held under JSON key "3" and parceled as one Parcelable. With
 * one field there is no order to keep, but the read must use readParcelable to match
 * writeParcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;

public final class ReferenceRecord2
        extends BaseJsonEntity
        implements Parcelable {

    public OrderRecord order;

    public ReferenceRecord2() {
    }

    public static final Parcelable.Creator<ReferenceRecord2> CREATOR = new Parcelable.Creator<ReferenceRecord2>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final ReferenceRecord2 createFromParcel(@NonNull final Parcel parcel) {
            return new ReferenceRecord2(parcel);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final ReferenceRecord2[] newArray(final int length) {
            return new ReferenceRecord2[length];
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
        // Flags 0 is passed down regardless of the outer flags, and a null order is written as a
        // null marker.
        parcel.writeParcelable(order, 0);
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public ReferenceRecord2(@NonNull final Parcel parcel) {
        // The class loader resolves OrderRecord from the class name stored in the parcel; a null
        // marker reads back as null.
        order = parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        order = JsonCodec.entityFromJson(codec.json.optJSONObject(Integer.toString(3)), OrderRecord.class);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        // The nested order is written through putEntity, mirroring entityFromJson in parse.
        codec.putEntity(3, order);
    }
}
