/*
 * Carries an optional list of ThumbnailRecord2 entries. It uses JSON key "3" on the parse and
 * generate path, and a typed list on the parcel path that is rebuilt with
 * ThumbnailRecord2.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class TagListPayload extends BaseJsonEntity implements Parcelable {

    public List<ThumbnailRecord2> thumbnails;

    @Override
    public final void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        this.thumbnails = JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(3)), ThumbnailRecord2.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // When thumbnails is null the key is not written at all, so a later parse sees it as
        // missing.
        if (this.thumbnails != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(this.thumbnails));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length (-1 for null) and then each element, and the
        // constructor's createTypedArrayList reads the same layout back.
        dest.writeTypedList(this.thumbnails);
    }

    public TagListPayload() {
        super();
    }

    public TagListPayload(Parcel src) {
        this.thumbnails = src.createTypedArrayList(ThumbnailRecord2.CREATOR);
    }

    public static final Parcelable.Creator<TagListPayload> CREATOR = new Parcelable.Creator<TagListPayload>() {
        @Override
        public TagListPayload createFromParcel(Parcel in) {
            return new TagListPayload(in);
        }

        @Override
        public TagListPayload[] newArray(int size) {
            return new TagListPayload[size];
        }
    };
}
