package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Has no fields of its own. parse and generate only delegate to TitledMessage, and the parcel
 * holds nothing.
 */
public final class EmptyMessage extends TitledMessage implements Parcelable {

    public EmptyMessage() {}

    // Used by the parcel creator; nothing is read from the parcel.
    public EmptyMessage(byte b) {}

    @Override
    public final void parse(JsonWrapper json) throws JSONException {
        super.parse(json);
    }

    @Override
    public final void generate(JsonWrapper json) throws JSONException {
        super.generate(json);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {}

    public static final Creator<EmptyMessage> CREATOR = new Creator<EmptyMessage>() {

        @Override
        public EmptyMessage createFromParcel(Parcel in) {
            // writeToParcel writes nothing, so nothing may be read here.
            return new EmptyMessage((byte) 0);
        }

        @Override
        public EmptyMessage[] newArray(int size) {
            return new EmptyMessage[size];
        }
    };
}
