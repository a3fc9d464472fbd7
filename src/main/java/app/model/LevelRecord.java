/*
 * Holds one integer level. It is written under JSON key 3 after the superclass's entries and is
 * the only value in its Parcel form, which the Parcel constructor reads back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class LevelRecord extends BaseJsonEntity implements Parcelable {

    private static final class ClassCreator
            implements Parcelable.Creator<LevelRecord> {

        @Override
        public final LevelRecord createFromParcel(
                final Parcel in
        ) {
            return new LevelRecord(in);
        }

        @Override
        public final LevelRecord[] newArray(
                final int size
        ) {
            return new LevelRecord[size];
        }
    }

    /**
     * Android uses this field to rebuild a LevelRecord from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LevelRecord> CREATOR =
            new LevelRecord.ClassCreator();

    public int level;

    @Override
    public final void parse(
            final JsonCodec jsonCodec
    ) throws JSONException {
        super.parse(jsonCodec);

        // A missing key yields 0, the same value an explicit 0 would give.
        this.level = jsonCodec.json.optInt(Integer.toString(3), 0);
    }

    @Override
    public final void generate(
            final JsonCodec jsonCodec
    ) throws JSONException {
        super.generate(jsonCodec);

        // Written even when 0, unlike the optional strings of the other records.
        jsonCodec.json.put(Integer.toString(3), this.level);
    }

    // IMPLEMENTING PARCELABLE

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(
            final Parcel dest,
            final int flags
    ) {
        dest.writeInt(this.level);
    }

    public LevelRecord() {
        super();
    }

    public LevelRecord(
            final Parcel in
    ) {
        super();

        // Reads the single int that writeToParcel wrote; reading anything more here would run past
        // the record's data.
        this.level = in.readInt();
    }
}
