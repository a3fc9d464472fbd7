/*
 * Groups a list of listings, one nested subscription, a flag, three ints and a long, and moves
 * them to JSON keys "3" to "9" and to a parcel. The parcel and the JSON keys follow the same
 * sequence, listings through rank, which differs from the field declarations where rank comes
 * before index. The Parcel constructor reads in exactly the writeToParcel order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;

public final class OrderRecord2
        extends BaseJsonEntity
        implements Parcelable {

    /**
     * May be null; generate then omits key "3", and the parcel keeps the null through
     * writeTypedList's -1 marker.
     */
    public List<Listing> listings;
    public SubscriptionRecord subscription;
    public boolean enabled;
    public int count;
    public int rank;
    public int index;
    /**
     * Stored as a long in both forms; a missing key "8" parses as 0.
     */
    public long timestamp;

    public OrderRecord2() {
    }

    public static final Parcelable.Creator<OrderRecord2> CREATOR = new Parcelable.Creator<OrderRecord2>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final OrderRecord2 createFromParcel(@NonNull final Parcel parcel) {
            return new OrderRecord2(parcel);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final OrderRecord2[] newArray(final int length) {
            return new OrderRecord2[length];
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
        parcel.writeTypedList(listings);
        parcel.writeParcelable(subscription, 0);
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(count);
        parcel.writeInt(index);
        parcel.writeLong(timestamp);
        // rank occupies the final slot even though it is declared before index, and the
        // constructor reads it last too.
        parcel.writeInt(rank);
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public OrderRecord2(@NonNull final Parcel parcel) {
        listings = parcel.createTypedArrayList(Listing.CREATOR);
        // readParcelable uses the class name written by writeParcelable, so a null subscription
        // comes back as null.
        subscription = parcel.readParcelable(getClass().getClassLoader());
        enabled = parcel.readInt() == 1;
        count = parcel.readInt();
        index = parcel.readInt();
        timestamp = parcel.readLong();
        rank = parcel.readInt();
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        listings = JsonCodec.listFromJson(codec.json.optJSONArray(Integer.toString(3)), Listing.class);
        subscription = JsonCodec.entityFromJson(codec.json.optJSONObject(Integer.toString(4)), SubscriptionRecord.class);
        enabled = codec.json.optBoolean(Integer.toString(5), false);
        count = codec.json.optInt(Integer.toString(6), 0);
        index = codec.json.optInt(Integer.toString(7), 0);
        timestamp = codec.json.optLong(Integer.toString(8), 0L);
        // Absent keys "5" to "9" fall back to false, 0 or 0L, the same values a new object holds.
        rank = codec.json.optInt(Integer.toString(9), 0);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        if (listings != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(listings));
        }
        // putEntity writes the nested subscription; the primitives after it are written
        // unconditionally, so keys "5" to "9" are always present.
        codec.putEntity(4, subscription);
        codec.json.put(Integer.toString(5), enabled);
        codec.json.put(Integer.toString(6), count);
        codec.json.put(Integer.toString(7), index);
        codec.json.put(Integer.toString(8), timestamp);
        codec.json.put(Integer.toString(9), rank);
    }
}
