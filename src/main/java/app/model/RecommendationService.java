/*
 * Immutable holder of a name and a list of WrappedApplicationKey values that writes itself in the
 * SafeParcel layout; RecommendationServiceCreator is the counterpart that reads it back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

// A named list of wrapped application keys, parcelled field by field (2 the name, 3 the keys).
public final class RecommendationService extends ParcelableBase {
    public static final Parcelable.Creator<RecommendationService> CREATOR = new RecommendationServiceCreator();
    public final String name;
    public final List<WrappedApplicationKey> keys;

    public RecommendationService(String name, List<WrappedApplicationKey> keys) {
        this.name = name;
        this.keys = keys;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader later patches this header with the object's total length, which lets
        // a reader skip the whole object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        // writeTypedList writes each key through its own writeToParcel; with false, a null name or
        // list is left out of the parcel.
        SafeParcelWriter.writeTypedList(parcel, 3, keys, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
