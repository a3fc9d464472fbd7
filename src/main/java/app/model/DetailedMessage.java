package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * A message with a text string and additional details
 */
public class DetailedMessage extends JsonMessage implements Parcelable {

    /**
     * Primary text of the message
     */
    public String text;

    /**
     * Additional details that lend context to the text
     */
    public String detail;

    /**
     * Any footer information
     */
    public String footer;

    /**
     * Initializes a new instance of the DetailedMessage class
     */
    public DetailedMessage() {
    }

    /**
     * Initializes a new instance of the DetailedMessage class
     *
     * @param text   Primary text of the message
     * @param detail Additional details that lend context to the text
     * @param footer Any footer information
     */
    public DetailedMessage(String text, String detail, String footer) {
        this.text = text;
        this.detail = detail;
        this.footer = footer;
    }

    @Override
    public void parse(JsonWrapper envelope) throws JSONException {
        // The base parse and generate do nothing. The super calls keep the chain intact if that
        // changes.
        super.parse(envelope);
        text = envelope.json.optString(Integer.toString(1), null);
        detail = envelope.json.optString(Integer.toString(2), null);
        // Keys "1" to "3" must match the ones used in generate.
        footer = envelope.json.optString(Integer.toString(3), null);
    }

    @Override
    public void generate(JsonWrapper envelope) throws JSONException {
        super.generate(envelope);
        if (text != null) {
            envelope.json.put(Integer.toString(1), text);
        }

        if (detail != null) {
            envelope.json.put(Integer.toString(2), detail);
        }

        if (footer != null) {
            envelope.json.put(Integer.toString(3), footer);
        }
    }

    /**
     * No file descriptors are written, so no content flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor. Reordering either side
        // swaps fields.
        dest.writeString(text);
        dest.writeString(detail);
        dest.writeString(footer);
    }

    /**
     * Creates DetailedMessage instances from a Parcel
     */
    public static final Creator<DetailedMessage> CREATOR = new Creator<DetailedMessage>() {
        @Override
        public DetailedMessage createFromParcel(Parcel in) {
            return new DetailedMessage(in);
        }

        @Override
        public DetailedMessage[] newArray(int size) {
            return new DetailedMessage[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes. Null strings survive the round trip.
     */
    public DetailedMessage(Parcel in) {
        text = in.readString();
        detail = in.readString();
        footer = in.readString();
    }
}
