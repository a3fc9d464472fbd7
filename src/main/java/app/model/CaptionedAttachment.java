/*
 * Pairs an optional caption with a nested Attachment. It converts both to and from JSON under keys
 * "4" and "5" after the base class's fields. It also moves both through a Parcel, caption first
 * and then the attachment.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class CaptionedAttachment extends BaseJsonEntity implements Parcelable {
    public static final Parcelable.Creator<CaptionedAttachment> CREATOR = new Parcelable.Creator<CaptionedAttachment>() {
        @Override
        public CaptionedAttachment createFromParcel(final Parcel in) {
            return new CaptionedAttachment(in);
        }

        @Override
        public CaptionedAttachment[] newArray(final int size) {
            return new CaptionedAttachment[size];
        }
    };

    public String caption;

    public Attachment attachment;


    @Override
    public void parse(final JsonWrapper jwr) throws JSONException {
        super.parse(jwr);
        // A missing caption key leaves caption null; toRecord gets the nested object, which
        // optJSONObject gives as null when key "5" is absent or not an object.
        caption = jwr.json.optString(Integer.toString(4), null);
        attachment = JsonWrapper.toRecord(jwr.json.optJSONObject(Integer.toString(5)), Attachment.class);
    }


    @Override
    public void generate(final JsonWrapper jwr) throws JSONException {
        super.generate(jwr);
        // A null caption is left out of the JSON rather than written, so parse reads it back as
        // null.
        if (caption != null) {
            jwr.json.put(Integer.toString(4), caption);
        }
        jwr.putRecord(5, attachment);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(caption);
        dest.writeParcelable(attachment, 0);
    }


    public CaptionedAttachment() {}


    /**
     * Must read in the order writeToParcel writes: caption string, then attachment, whose creator
     * is found through this class's loader.
     */
    public CaptionedAttachment(final Parcel parcel) {
        caption = parcel.readString();
        attachment = parcel.readParcelable(getClass().getClassLoader());
    }
}
