package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * A payload of an invoice; descendants add their fields.
 */
public class ContainerPayload extends BaseJsonModel implements Parcelable {

    public ContainerPayload() {
    }

    public ContainerPayload(Parcel in) {
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    /** Writes this payload's own members: it has none, descendants add theirs. */
    protected void writeJsonBody(InputChannel channel, PluginData locator) throws java.io.IOException {
    }

    /** Reads the member at the given index: none is this payload's own, so its value is skipped. */
    protected void readJsonField(InputEventSender sender, int index) {
        sender.skipValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ContainerPayload> CREATOR = new Creator<ContainerPayload>() {
        @Override
        public ContainerPayload createFromParcel(Parcel in) {
            return new ContainerPayload(in);
        }

        @Override
        public ContainerPayload[] newArray(int size) {
            return new ContainerPayload[size];
        }
    };
}
