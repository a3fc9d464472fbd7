/*
 * Keeps a list of AccountInfo entries under JSON key "3" and in an Android parcel as a typed list.
 * The JSON steps defer to the superclass before touching the list and skip the key when the list
 * is null. The parcel carries only the list, which the Parcel constructor restores through
 * AccountInfo.CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONException;

public class ParcelableAttachments extends BaseJsonEntity implements Parcelable {
    public List<AccountInfo> attachments;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        attachments = JsonCodec.parseList(
                codec.json.optJSONArray(Integer.toString(3)),
                AccountInfo.class
        );
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        List<AccountInfo> attachments = this.attachments;
        if (attachments != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(attachments));
        }
    }

    public ParcelableAttachments() {
    }

/*
 * parcelable stuff
 */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written with a count of -1, which createTypedArrayList turns back into
        // null.
        parcel.writeTypedList(this.attachments);
    }

    public ParcelableAttachments(Parcel parcel) {
        super();
        // Each element is rebuilt by AccountInfo.CREATOR in the order it was written.
        this.attachments = parcel.createTypedArrayList(AccountInfo.CREATOR);
    }

    public static final Parcelable.Creator<ParcelableAttachments> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParcelableAttachments(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableAttachments[i];
        }
    };
}
