/*
 * Wraps a list of ShippingRecord items, stored under JSON key "3" and in a parcel as a typed list
 * read back through ShippingRecord.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;

public final class EntryListRecord2
        extends BaseJsonEntity
        implements Parcelable {

    /**
     * Null is allowed: generate then leaves key "3" out, and the parcel round trip keeps it null.
     */
    public List<ShippingRecord> shippings;

    public EntryListRecord2() {
    }

    public static final Parcelable.Creator<EntryListRecord2> CREATOR = new Parcelable.Creator<EntryListRecord2>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final EntryListRecord2 createFromParcel(@NonNull final Parcel parcel) {
            return new EntryListRecord2(parcel);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final EntryListRecord2[] newArray(final int length) {
            return new EntryListRecord2[length];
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
        // writeTypedList writes a count followed by each element, or -1 for a null list, which
        // createTypedArrayList reads back as null.
        parcel.writeTypedList(shippings);
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public EntryListRecord2(@NonNull final Parcel parcel) {
        // Elements are rebuilt with the element type's creator; a different CREATOR would read the
        // stream with the wrong layout.
        shippings = parcel.createTypedArrayList(ShippingRecord.CREATOR);
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        // optJSONArray returns null when key "3" is absent or not an array, and that null is
        // handed to listFromJson.
        shippings = JsonCodec.listFromJson(codec.json.optJSONArray(Integer.toString(3)), ShippingRecord.class);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        if (shippings != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(shippings));
        }
    }
}
