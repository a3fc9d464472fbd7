/*
 * Moves four link strings between JSON keys 3 to 6 and a Parcel. parse and generate first let the
 * BaseJsonEntity superclass handle the same JsonCodec, while the Parcel methods cover only these
 * four fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class LinkInfo extends BaseJsonEntity implements Parcelable {

    public String url;
    public String label;
    public String target;
    public String rel;

    @Override
    public final void parse(JsonCodec jsonCodec) throws JSONException {
        super.parse(jsonCodec);

        // Each absent key leaves its field null because of the null fallback.
        url    = jsonCodec.json.optString(Integer.toString(3), null);
        label  = jsonCodec.json.optString(Integer.toString(4), null);
        target = jsonCodec.json.optString(Integer.toString(5), null);
        rel    = jsonCodec.json.optString(Integer.toString(6), null);
    }

    @Override
    public final void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);

        // Null fields produce no key, which keeps generate the inverse of parse for absent values.
        if (url != null) {
            jsonCodec.json.put(Integer.toString(3), url);
        }
        if (label != null) {
            jsonCodec.json.put(Integer.toString(4), label);
        }
        if (target != null) {
            jsonCodec.json.put(Integer.toString(5), target);
        }
        if (rel != null) {
            jsonCodec.json.put(Integer.toString(6), rel);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order url, label, target, rel must match the Parcel constructor, which reads strings
        // by position. writeString accepts null, and reading it back returns null again.
        dest.writeString(url);
        dest.writeString(label);
        dest.writeString(target);
        dest.writeString(rel);
    }

    /**
     * The no-argument constructor leaves all four fields null until parse fills them.
     */
    public LinkInfo(){}

    public LinkInfo(Parcel in) {
        url    = in.readString();
        label  = in.readString();
        target = in.readString();
        rel    = in.readString();
    }

    public static final Creator<LinkInfo> CREATOR = new Creator<LinkInfo>() {
        @Override
        public LinkInfo createFromParcel(Parcel in) {
            return new LinkInfo(in);
        }

        @Override
        public LinkInfo[] newArray(int size) {
            return new LinkInfo[size];
        }
    };
}
