/*
 * Holds a list of BannerRecord entries on top of the TitledMessage base, stored in JSON under key
 * "4" (KEY_BANNERS) and in a Parcel as a typed list. The base class is handled first on both JSON
 * paths, and the Parcel form holds only the list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class StepList extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_BANNERS = 4;

    // Properties
    public List<BannerRecord> banners;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // Only key "4" is read, because KEY_BANNERS is 4; if that key is missing or not an array,
        // parseList receives null.
        this.banners = JsonWrapper.parseList(wrapper.json.optJSONArray(Integer.toString(KEY_BANNERS)), BannerRecord.class);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // A null list is left out, so the output has no "4" key.
        if (this.banners != null)
            wrapper.json.put(Integer.toString(KEY_BANNERS), JsonWrapper.toJsonArray(this.banners));
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<StepList> CREATOR = new Parcelable.Creator<StepList>() {
        @Override
        public StepList createFromParcel(Parcel parcel) {
            return new StepList(parcel);
        }

        @Override
        public StepList[] newArray(int size) {
            return new StepList[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list, and createTypedArrayList returns null again
        // when it reads it.
        dest.writeTypedList(this.banners);
    }

    // Constructor
    public StepList() {
    }
    public StepList(Parcel parcel) {
        this.banners = parcel.createTypedArrayList(BannerRecord.CREATOR);
    }
}
