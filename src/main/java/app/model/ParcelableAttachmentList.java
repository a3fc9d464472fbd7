/*
 * Wraps a list of AccountInfo records, stored under JSON key "3" and as a typed list in an Android
 * parcel. parse and generate handle the superclass's part first and then the list, and a null list
 * is left out of the JSON. Only the list is written to the parcel, and the Parcel constructor
 * rebuilds it with AccountInfo.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public final class ParcelableAttachmentList extends BaseJsonEntity implements Parcelable {

    public List<AccountInfo> attachments;

    @Override
    public final void parse(JsonCodec parser) throws JSONException {
        super.parse(parser);
        attachments = JsonCodec.parseList(parser.json.optJSONArray(Integer.toString(3)), AccountInfo.class);
    }

    @Override
    public final void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        List<AccountInfo> attachments = this.attachments;
        if (attachments != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(attachments));
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList then
        // returns null, so a null list survives the round trip.
        dest.writeTypedList(attachments);
    }

    public ParcelableAttachmentList() {
    }

    public ParcelableAttachmentList(Parcel in) {
        attachments = in.createTypedArrayList(AccountInfo.CREATOR);
    }

    public static final Parcelable.Creator<ParcelableAttachmentList> CREATOR = new Parcelable.Creator<ParcelableAttachmentList>() {
        @Override
        public final ParcelableAttachmentList createFromParcel(Parcel source) {
            return new ParcelableAttachmentList(source);
        }

        @Override
        public final ParcelableAttachmentList[] newArray(int size) {
            return new ParcelableAttachmentList[size];
        }
    };
}
