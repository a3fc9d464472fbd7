/*
 * Wraps a list of StringValueModel items, kept in JSON under key "3" (KEY_PHOTOS) and in a Parcel
 * as a typed list. parse and generate run the base class first and then handle the array, and a
 * null list is skipped on output.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class PhotoList extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_PHOTOS = 3;

    // Properties
    public List<StringValueModel> items;

    @Override
    public final void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // optJSONArray returns null when "3" is missing or is not an array, and that null goes to
        // parseList unchanged.
        this.items = JsonWrapper.parseList(wrapper.json.optJSONArray(Integer.toString(KEY_PHOTOS)), StringValueModel.class);
    }

    @Override
    public final void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        if (this.items != null)
            wrapper.json.put(Integer.toString(KEY_PHOTOS), JsonWrapper.toJsonArray(this.items));
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<PhotoList> CREATOR = new Parcelable.Creator<PhotoList>() {
        @Override
        public PhotoList createFromParcel(Parcel parcel) {
            return new PhotoList(parcel);
        }

        @Override
        public PhotoList[] newArray(int size) {
            return new PhotoList[size];
        }
    };
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1, and createTypedArrayList in the constructor returns
        // null for it.
        dest.writeTypedList(this.items);
    }

    // Constructor
    public PhotoList() {
    }
    public PhotoList(Parcel parcel) {
        // StringValueModel.CREATOR rebuilds each element in the order the elements were written.
        this.items = parcel.createTypedArrayList(StringValueModel.CREATOR);
    }
}
