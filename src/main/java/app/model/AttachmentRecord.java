/*
 * Holds one BankType attachment and moves it in two forms. As JSON through JsonCodec, it sits
 * under field number 3 after the base entity's fields. As an Android Parcel, it uses the Creator
 * below.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class AttachmentRecord extends BaseJsonEntity implements Parcelable {

    public BankType attachment;

    public AttachmentRecord() {
        super();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        // The base entity reads its own fields first, so field 3 is read from the same codec
        // afterwards.
        super.parse(codec);
        attachment = codec.readModel(3, BankType.class);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.writeModel(3, attachment);
    }

    // Parcelable interface

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only attachment goes into the parcel, so the Parcel constructor reads back exactly this
        // one value in the same position.
        dest.writeParcelable(this.attachment, 0);
    }

    public AttachmentRecord(Parcel in) {
        this.attachment = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<AttachmentRecord> CREATOR = new Creator<AttachmentRecord>() {
        @Override
        public AttachmentRecord createFromParcel(Parcel source) {
            return new AttachmentRecord(source);
        }

        @Override
        public AttachmentRecord[] newArray(int size) {
            return new AttachmentRecord[size];
        }
    };

}
