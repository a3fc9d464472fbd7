/*
 * Holds a list of ProfileRecord4 entries on top of the TitledMessage base, and converts it to and
 * from JSON under key "3" and to and from an Android Parcel. parse and generate first pass the
 * same wrapper to the base class and then handle the list. writeToParcel and the Parcel
 * constructor carry only the list, as one typed list.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public class AttachmentList extends TitledMessage implements Parcelable {

    // Constants for JSON keys
    private static final int KEY_PROFILES = 3;

    // Properties
    public List<ProfileRecord4> profiles;

    /**
     * The JSON key is the decimal string of KEY_PROFILES, so the array is looked up under "3".
     */
    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        // optJSONArray returns null when "3" is missing or is not an array, and that null goes to
        // parseList as it is.
        this.profiles = JsonWrapper.parseList(wrapper.json.optJSONArray(Integer.toString(KEY_PROFILES)), ProfileRecord4.class);
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // A null list is left out of the JSON rather than written as an empty array.
        if (this.profiles != null)
            wrapper.json.put(Integer.toString(KEY_PROFILES), JsonWrapper.toJsonArray(this.profiles));
    }

    // Implementation of interface Parcelable
    public static final Parcelable.Creator<AttachmentList> CREATOR = new Parcelable.Creator<AttachmentList>() {
        @Override
        public AttachmentList createFromParcel(Parcel parcel) {
            return new AttachmentList(parcel);
        }

        @Override
        public AttachmentList[] newArray(int size) {
            return new AttachmentList[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as length -1, and createTypedArrayList in the Parcel
        // constructor turns that back into null.
        dest.writeTypedList(this.profiles);
    }

    // Constructor
    public AttachmentList() {
    }
    public AttachmentList(Parcel parcel) {
        this.profiles = parcel.createTypedArrayList(ProfileRecord4.CREATOR);
    }
}
