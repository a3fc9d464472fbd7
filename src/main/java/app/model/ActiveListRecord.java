/*
 * Holds one page of subscription records and a flag for whether more follow, and moves them
 * between JSON keys "3" and "4" and an Android Parcel. The Parcel constructor must read fields in
 * the order writeToParcel writes them: the typed list first, then the flag as an int.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONException;

public final class ActiveListRecord
        extends BaseJsonEntity
        implements Parcelable {

    /**
     * May be null; generate then skips key "3", and the parcel keeps the null because
     * createTypedArrayList returns null for a list written as null.
     */
    public List<SubscriptionRecord> subscriptions;
    public boolean hasMore;

    public ActiveListRecord() {
    }

    public static final Parcelable.Creator<ActiveListRecord> CREATOR = new Parcelable.Creator<ActiveListRecord>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final ActiveListRecord createFromParcel(@NonNull final Parcel parcel) {
            return new ActiveListRecord(parcel);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final ActiveListRecord[] newArray(final int length) {
            return new ActiveListRecord[length];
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
        parcel.writeTypedList(subscriptions);
        // The boolean is stored as 1 or 0, and the reader treats only 1 as true.
        parcel.writeInt(hasMore ? 1 : 0);
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public ActiveListRecord(@NonNull final Parcel parcel) {
        subscriptions = parcel.createTypedArrayList(SubscriptionRecord.CREATOR);
        hasMore = parcel.readInt() == 1;
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        subscriptions = JsonCodec.listFromJson(codec.json.optJSONArray(Integer.toString(3)), SubscriptionRecord.class);
        // A missing key "4" leaves hasMore false.
        hasMore = codec.json.optBoolean(Integer.toString(4), false);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        if (subscriptions != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(subscriptions));
        }
        // Unlike the list, the flag is written every time, so generated JSON always carries key
        // "4".
        codec.json.put(Integer.toString(4), hasMore);
    }
}
