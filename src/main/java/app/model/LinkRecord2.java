/*
 * Pairs a nested Route with a title, mapping them to JSON keys "3" and "4" and to a parcel where
 * the route is written as a Parcelable before the title.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;

public final class LinkRecord2
        extends BaseJsonEntity
        implements Parcelable {

    public Route route;
    public String title;

    public LinkRecord2() {
    }

    public static final Parcelable.Creator<LinkRecord2> CREATOR = new Parcelable.Creator<LinkRecord2>() {
        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final LinkRecord2 createFromParcel(@NonNull final Parcel parcel) {
            return new LinkRecord2(parcel);
        }

        @SuppressWarnings({"NullableProblems", "unchecked"})
        @Override
        public final LinkRecord2[] newArray(final int length) {
            return new LinkRecord2[length];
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
        // writeParcelable stores the concrete class name ahead of the data, or a null marker when
        // route is null, so route may be absent.
        parcel.writeParcelable(route, 0);
        parcel.writeString(title);
    }

    @SuppressWarnings("unused")
    @Override
    public final int describeContents() {
        return 0;
    }

    public LinkRecord2(@NonNull final Parcel parcel) {
        // LinkRecord2's class loader resolves the Route class named in the parcel; this read must
        // come before title to match the write order.
        route = parcel.readParcelable(getClass().getClassLoader());
        title = parcel.readString();
    }

    @Override
    public final void parse(@NonNull JsonCodec codec)
            throws JSONException {
        super.parse(codec);
        // optJSONObject yields null when key "3" is missing or not an object, and that null is
        // passed to entityFromJson unchanged.
        route = JsonCodec.entityFromJson(codec.json.optJSONObject(Integer.toString(3)), Route.class);
        title = codec.json.optString(Integer.toString(4), null);
    }

    @Override
    public final void generate(@NonNull JsonCodec codec)
            throws JSONException {
        super.generate(codec);
        codec.putEntity(3, route);
        if (title != null) {
            codec.json.put(Integer.toString(4), title);
        }
    }
}
