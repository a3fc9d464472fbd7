/*
 * Holds a signing header, a challenge, a code and targeting rules, and maps them both to a JSON
 * object keyed "1" to "4" and to an Android Parcel. parse and generate let JsonMessage handle its
 * own part first, then handle the four keys. The Parcel constructor must read in the same order
 * that writeToParcel writes.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class CompositePayload extends JsonMessage implements Parcelable {
    /**
     * code is private, so it is set only by parse or by the Parcel constructor.
     */
    private String code;
    public String challenge;
    public TargetingRules targetingRules;
    public SigningRequest header;

    @Override // app.model.JsonMessage
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.header = JsonWrapper.decodeEntity(wrapper.json.optJSONObject(Integer.toString(1)), SigningRequest.class);
        // A null fallback keeps a missing challenge as null rather than turning it into an empty
        // string.
        this.challenge = wrapper.json.optString(Integer.toString(2), null);
        this.code = wrapper.json.optString(Integer.toString(3), null);
        this.targetingRules = JsonWrapper.decodeEntity(wrapper.json.optJSONObject(Integer.toString(4)), TargetingRules.class);
    }

    @Override // app.model.JsonMessage
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // The header and targetingRules go to writeObject even when null, while the two strings
        // below are put only when non-null, so a null string produces no key.
        wrapper.writeObject(1, this.header);
        String challenge = this.challenge;
        if (challenge != null) {
            wrapper.json.put(Integer.toString(2), challenge);
        }
        String code = this.code;
        if (code != null) {
            wrapper.json.put(Integer.toString(3), code);
        }
        wrapper.writeObject(4, this.targetingRules);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The order header, challenge, code, targetingRules must match the Parcel constructor.
        parcel.writeParcelable(this.header, 0);
        parcel.writeString(this.challenge);
        parcel.writeString(this.code);
        parcel.writeParcelable(this.targetingRules, 0);
    }

    public CompositePayload() {
    }

    public CompositePayload(Parcel parcel) {
        // This class's loader is passed so that the nested Parcelables can be found when they are
        // read back.
        this.header = (SigningRequest) parcel.readParcelable(getClass().getClassLoader());
        this.challenge = parcel.readString();
        this.code = parcel.readString();
        this.targetingRules = (TargetingRules) parcel.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<CompositePayload> CREATOR = new Parcelable.Creator<CompositePayload>() {
        @Override // android.os.Parcelable.Creator
        public CompositePayload createFromParcel(Parcel parcel) {
            return new CompositePayload(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CompositePayload[] newArray(int size) {
            return new CompositePayload[size];
        }
    };
}
