/*
 * Wraps a single ItemRecord3 on top of TitledMessage, stored under JSON key 3 through the codec's
 * object helpers and passed through a parcel as one nested Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class LinkedItemRecord extends TitledMessage implements Parcelable {

    public LinkedItemRecord() {
    }

    @Override
    public final void parse(JsonWrapper codec) throws JSONException {
        super.parse(codec);
        item = codec.readObject(3, ItemRecord3.class);
    }

    @Override
    public final void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        // writeObject is the counterpart of readObject in parse, so the item round-trips under the
        // same key 3.
        codec.writeObject(3, item);
    }

    public ItemRecord3 item;

    /**
     * Parcelable implementation
     */

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(item, 0);
    }

    public LinkedItemRecord(Parcel in) {
        // The class loader of this record lets readParcelable find the item's CREATOR.
        item = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<LinkedItemRecord> CREATOR = new Creator() {
        @Override
        public LinkedItemRecord createFromParcel(Parcel in) {
            return new LinkedItemRecord(in);
        }

        @Override
        public LinkedItemRecord[] newArray(int size) {
            return new LinkedItemRecord[size];
        }
    };
}
