/*
 * Rebuilds a SearchIndexablesContract from a Parcel in SafeParcel form. It reads the object header
 * for the end position, then walks the field headers up to that end: an int key from field 2 and a
 * typed list of RecommendationService from field 3. Any other field id is skipped.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class SearchIndexablesCreator implements Parcelable.Creator<SearchIndexablesContract> {

    @Override
    public SearchIndexablesContract createFromParcel(Parcel in) {

        int startPos = SafeParcelReader.validateObjectHeader(in);

        int key = 0;

        // Stays null when field 3 is absent, and the constructor then receives null.
        ArrayList<RecommendationService> tags = null;

        while (in.dataPosition() < startPos) {
            int field = SafeParcelReader.readHeader(in);

            switch (SafeParcelReader.getFieldId(field)) {
                case 2:
                    key = SafeParcelReader.readInt(in, field);
                    break;
                case 3:
                    // If field 3 appears more than once, the last list read replaces the earlier
                    // ones.
                    tags = SafeParcelReader.createTypedList(in, field, RecommendationService.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, field);
            }
        }

        // Checks that the loop stopped exactly at the end recorded in the header.
        SafeParcelReader.ensureAtEnd(in, startPos);

        return new SearchIndexablesContract(key, tags);
    }

    @Override
    public SearchIndexablesContract[] newArray(int size) {
        return new SearchIndexablesContract[size];
    }
}
