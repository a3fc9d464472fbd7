/*
 * Wraps a single nested FlagRecord3, stored as a JSON object under key "5" after the base class's
 * fields and as a Parcelable in a parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ThumbnailRecord extends BaseJsonEntity implements Parcelable {
    public static final Parcelable.Creator<ThumbnailRecord> CREATOR = new Parcelable.Creator<ThumbnailRecord>() {
        @Override
        public ThumbnailRecord createFromParcel(final Parcel in) {
            return new ThumbnailRecord(in);
        }

        @Override
        public ThumbnailRecord[] newArray(final int size) {
            return new ThumbnailRecord[size];
        }
    };

    public FlagRecord3 record;


    @Override
    public void parse(final JsonWrapper jwr) throws JSONException {
        super.parse(jwr);
        // optJSONObject yields null when key "5" is missing or not an object, and toRecord then
        // receives that null.
        record = JsonWrapper.toRecord(jwr.json.optJSONObject(Integer.toString(5)), FlagRecord3.class);
    }


    @Override
    public void generate(final JsonWrapper jwr) throws JSONException {
        super.generate(jwr);
        jwr.putRecord(5, record);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // writeParcelable also writes the record's class name, so the readParcelable below can
        // locate its creator.
        dest.writeParcelable(record, 0);
    }


    public ThumbnailRecord() {}


    public ThumbnailRecord(final Parcel parcel) {
        // Resolves the creator through this class's loader; a null record written by
        // writeParcelable comes back as null.
        record = parcel.readParcelable(getClass().getClassLoader());
    }
}
