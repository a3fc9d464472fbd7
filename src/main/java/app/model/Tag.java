/*
 * Holds a remoteAction string, a Level2 level and an iconCompat string, mapped to JSON keys 1, 2
 * and 3 and written to a Parcel in that same order. generate leaves out null strings, and parse
 * restores missing ones as null. The level goes through the codec's enum helpers in both
 * directions.
 */
package app.model;

import org.json.JSONException;

import android.os.Parcel;
import android.os.Parcelable;

public class Tag extends BaseJsonModel implements Parcelable {

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        remoteAction = codec.json.optString(Integer.toString(1), null);
        level = codec.readEnum(2, Level2.class);
        iconCompat = codec.json.optString(Integer.toString(3), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        String remoteAction = this.remoteAction;
        if (remoteAction != null) {
            codec.json.put(Integer.toString(1), remoteAction);
        }
        codec.writeEnum(2, level);
        String iconCompat = this.iconCompat;
        if (iconCompat != null) {
            codec.json.put(Integer.toString(3), iconCompat);
        }
    }

    public Tag() {
    }

    /**
     * Private with no accessor in this class, so only parse, generate and the Parcel code set or
     * read it.
     */
    private String remoteAction;

    public Level2 level;

    public String iconCompat;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes remoteAction, level and iconCompat in the order the Parcel constructor reads them.
     * Reordering one side without the other shifts the values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remoteAction);
        dest.writeParcelable(level, 0);
        dest.writeString(iconCompat);
    }

    public Tag(Parcel src) {
        remoteAction = src.readString();
        level = src.readParcelable(getClass().getClassLoader());
        iconCompat = src.readString();

    }

    public static final Creator<Tag> CREATOR = new Creator() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

}
