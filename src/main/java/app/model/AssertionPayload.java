/*
 * Adds streaming JSON read and write entry points on top of ContainerPayload. Its map-based parse
 * and generate, and its Parcel handling, pass straight through to the base class. writeJson wraps
 * writeJsonBody in a begin/end object pair on the channel. readJson consumes one object from the
 * sender and dispatches each field to readJsonField by index.
 */
package app.model;

import java.io.IOException;

import org.json.JSONException;

import android.os.Parcel;
import android.os.Parcelable;

public class AssertionPayload extends ContainerPayload implements Parcelable {

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    public AssertionPayload() {
    }

    public final void writeJson(XmlPullAttributes attributes,  InputChannel channel,  PluginData locator) throws IOException {
        channel.beginObject();
        writeJsonBody(channel, locator);
        channel.endObject();
    }

    /**
     * On each turn of the loop it gets the next field's index from request, then reads that
     * field's value. The loop exits only when hasNext reports that no fields remain, and endObject
     * then closes the object.
     */
    public final void readJson(XmlPullAttributes attributes,  InputEventSender sender,  PermissionRequest request) {
        sender.beginObject();
        for (;;) {
            if (sender.hasNext()) {
                int eventType =request.nextFieldIndex(sender);
                sender.peek();
                InputEventConsistencyVerifier nullToken = InputEventConsistencyVerifier.NULL;
                readJsonField(sender, eventType);
                continue;
            }
            sender.endObject();
            return;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Delegates entirely to ContainerPayload, so the fields are read in whatever order the base
     * writeToParcel wrote them.
     */
    public AssertionPayload( Parcel src) {
        super(src);

    }

    public static final Creator<AssertionPayload> CREATOR = new Creator() {
        @Override
        public AssertionPayload createFromParcel(Parcel in) {
            return new AssertionPayload(in);
        }

        @Override
        public AssertionPayload[] newArray(int size) {
            return new AssertionPayload[size];
        }
    };

}
