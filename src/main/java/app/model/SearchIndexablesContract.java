/*
 * An immutable parcelable pairing an int key with a list of RecommendationService entries. It is
 * written in the safe-parcel format and read back through CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class SearchIndexablesContract extends ParcelableBase {
    public static final Parcelable.Creator<SearchIndexablesContract> CREATOR = new SearchIndexablesCreator();
    public final int key;
    public final List<RecommendationService> tags;

    public SearchIndexablesContract(int key, List<RecommendationService> tags) {
        this.key = key;
        this.tags = tags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the start offset, and finishObjectHeader back-fills the length
        // from it, so every field write must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, key);
        // With false, a null tags list is left out of the parcel instead of being written as a
        // null field.
        SafeParcelWriter.writeTypedList(parcel, 3, tags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
