package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class DocumentRecord extends BaseJsonModel implements Parcelable {

    public DocumentRecord() {
    }

    public DocumentRecord(Parcel in) {
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<DocumentRecord> CREATOR = new Creator<DocumentRecord>() {
        @Override
        public DocumentRecord createFromParcel(Parcel in) {
            return new DocumentRecord(in);
        }

        @Override
        public DocumentRecord[] newArray(int size) {
            return new DocumentRecord[size];
        }
    };
}
