/*
 * Holds thirteen optional strings and converts them to and from a JSON object under keys 3 through
 * 15, after the superclass's entries, and to and from an Android Parcel. parse reads every key
 * with a null default, and generate writes only the non-null fields. writeToParcel and the Parcel
 * constructor move all thirteen in one fixed order. Adding a field means touching all four places,
 * with a new key and the same Parcel position on both sides.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class TextRecord2 extends BaseJsonEntity implements Parcelable {

    /**
     * Android's Parcel machinery finds this through CREATOR and rebuilds each instance with the
     * Parcel constructor.
     */
    private static final class ClassCreator
            implements Parcelable.Creator<TextRecord2> {

        @Override
        public final TextRecord2 createFromParcel(
                final Parcel in
        ) {
            return new TextRecord2(in);
        }

        @Override
        public final TextRecord2[] newArray(
                final int size
        ) {
            // Elements start as null for the caller to fill.
            TextRecord2[] records = new TextRecord2[size];
            return records;
        }
    }

    public static final Parcelable.Creator<TextRecord2> CREATOR =
            new TextRecord2.ClassCreator();

    public String text;
    public String title;
    public String subtitle;
    public String prefix;
    public String description;
    public String attachment;
    public String category;
    public String tags;
    public String link;
    public String image;
    public String location;
    public String source;
    public String extra;

    @Override
    public final void parse(
            final JsonCodec jsonCodec
    ) throws JSONException {
        super.parse(jsonCodec);

        // An absent key yields null, and a non-string value is turned into its text; for example,
        // a JSON number 5 under key 3 makes text "5".
        text = jsonCodec.json.optString(Integer.toString(3), null);
        title = jsonCodec.json.optString(Integer.toString(4), null);
        subtitle = jsonCodec.json.optString(Integer.toString(5), null);
        prefix = jsonCodec.json.optString(Integer.toString(6), null);

        // Keys run on without gaps from 7 to 15, one per field in declaration order.
        description = jsonCodec.json.optString(Integer.toString(7), null);
        attachment = jsonCodec.json.optString(Integer.toString(8), null);
        category = jsonCodec.json.optString(Integer.toString(9), null);
        tags = jsonCodec.json.optString(Integer.toString(10), null);
        link = jsonCodec.json.optString(Integer.toString(11), null);
        image = jsonCodec.json.optString(Integer.toString(12), null);
        location = jsonCodec.json.optString(Integer.toString(13), null);
        source = jsonCodec.json.optString(Integer.toString(14), null);
        extra = jsonCodec.json.optString(Integer.toString(15), null);
    }

    @Override
    public final void generate(
            final JsonCodec jsonCodec
    ) throws JSONException {
        super.generate(jsonCodec);

        // Each null field is omitted rather than written, so a later parse restores it as null
        // through its default.
        if (null != text) {
            jsonCodec.json.put(Integer.toString(3), text);
        }

        if (null != title) {
            jsonCodec.json.put(Integer.toString(4), title);
        }

        if (null != subtitle) {
            jsonCodec.json.put(Integer.toString(5), subtitle);
        }

        if (null != prefix) {
            jsonCodec.json.put(Integer.toString(6), prefix);
        }

        if (null != description) {
            jsonCodec.json.put(Integer.toString(7), description);
        }

        if (null != attachment) {
            jsonCodec.json.put(Integer.toString(8), attachment);
        }

        if (null != category) {
            jsonCodec.json.put(Integer.toString(9), category);
        }

        if (null != tags) {
            jsonCodec.json.put(Integer.toString(10), tags);
        }

        if (null != link) {
            jsonCodec.json.put(Integer.toString(11), link);
        }

        if (null != image) {
            jsonCodec.json.put(Integer.toString(12), image);
        }

        if (null != location) {
            jsonCodec.json.put(Integer.toString(13), location);
        }

        if (null != source) {
            jsonCodec.json.put(Integer.toString(14), source);
        }

        if (null != extra) {
            jsonCodec.json.put(Integer.toString(15), extra);
        }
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
        // Null strings are allowed, and readString in the Parcel constructor returns them as null.
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.prefix);
        dest.writeString(this.description);
        dest.writeString(this.attachment);
        dest.writeString(this.category);
        dest.writeString(this.tags);
        dest.writeString(this.link);
        dest.writeString(this.image);
        dest.writeString(this.location);
        dest.writeString(this.source);
        dest.writeString(this.extra);
    }

    public TextRecord2() {
        super();
    }

    public TextRecord2(
            final Parcel in
    ) {
        super();

        // The reads must follow writeToParcel's order exactly. A Parcel has no field names, so a
        // swap would silently put the title into text.
        this.text = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.prefix = in.readString();
        this.description = in.readString();
        this.attachment = in.readString();
        this.category = in.readString();
        this.tags = in.readString();
        this.link = in.readString();
        this.image = in.readString();
        this.location = in.readString();
        this.source = in.readString();
        this.extra = in.readString();
    }

}
