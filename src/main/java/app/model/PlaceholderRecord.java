/*
 * A record with no fields of its own. JSON conversion is handed entirely to the superclass, and
 * nothing is written to a Parcel, so CREATOR builds a new instance without reading anything.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class PlaceholderRecord extends BaseJsonEntity implements Parcelable {

    private static final class ClassCreator
            implements Parcelable.Creator<PlaceholderRecord> {

        @Override
        public final PlaceholderRecord createFromParcel(
                final Parcel in
        ) {
            // Nothing is read from the Parcel; the byte argument only selects the second
            // constructor rather than the no-argument one.
            return new PlaceholderRecord((byte) 0);
        }

        @Override
        public final PlaceholderRecord[] newArray(
                final int size
        ) {
            return new PlaceholderRecord[size];
        }
    }

    public static final Parcelable.Creator<PlaceholderRecord> CREATOR =
            new PlaceholderRecord.ClassCreator();

    @Override
    public void parse(
            final JsonCodec jsonCodec
    ) throws JSONException {
        // parse and generate override only to delegate and add no keys of their own.
        super.parse(jsonCodec);
    }

    @Override
    public void generate(
            final JsonCodec jsonCodec
    ) throws JSONException {
        super.generate(jsonCodec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; if a field is ever added here, createFromParcel must start reading it too.
     */
    @Override
    public void writeToParcel(
            final Parcel dest,
            final int flags
    ) {
    }

    public PlaceholderRecord() {
    }

    // Used by CREATOR; the parcel carries no data for this record.
    public PlaceholderRecord(
            final byte ignored
    ) {
    }

}
