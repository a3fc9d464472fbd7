package app.model;

import android.os.Parcel;
import android.os.Parcelable;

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
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeInt(parcel, 2, key);
        ParcelWriter.writeTypedList(parcel, 3, tags, false);
        ParcelWriter.finishObject(parcel, start);
    }
}
