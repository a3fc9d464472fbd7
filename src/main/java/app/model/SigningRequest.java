/*
 * Holds a signing request of four values: version record, operation, app ID and server data. It
 * converts them to and from JSON under the string keys "1" to "4" and to and from a Parcel. parse
 * and generate first let JsonMessage handle its own part. writeToParcel and the Parcel constructor
 * have to keep the same field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class SigningRequest extends JsonMessage implements Parcelable {
    VersionRecord myUpv;
    AuthOperation myOp;
    String myAppID;
    String myServerData;

    @Override
    public void parse(JsonWrapper jw) throws JSONException {
        super.parse(jw);
        // Key "1" holds a nested object that JsonWrapper.fromJson turns into a VersionRecord, and
        // key "2" is read through jw.getValue.
        setUpv(JsonWrapper.fromJson(jw.json.optJSONObject(Integer.toString(1)), VersionRecord.class));
        setOp(jw.getValue(2, AuthOperation.class));
        // optString with a null fallback leaves app ID and server data null when key "3" or "4" is
        // absent.
        setAppID(jw.json.optString(Integer.toString(3), null));
        setServerData(jw.json.optString(Integer.toString(4), null));
    }

    @Override
    public void generate(JsonWrapper jw) throws JSONException {
        super.generate(jw);
        jw.putObject(1, myUpv);
        jw.putValue(2, myOp);
        // Null strings are left out of the JSON, so parsing the result brings them back as null.
        if (myAppID != null) {
            jw.json.put(Integer.toString(3), myAppID);
        }
        if (myServerData != null) {
            jw.json.put(Integer.toString(4), myServerData);
        }
    }

    /**
     * Set the value of Upv.
     *
     * @param upv the value to set
     */
    public void setUpv(VersionRecord upv) {
        myUpv = upv;
    }

    /**
     * Set the value of Op.
     *
     * @param op the value to set
     */
    public void setOp(AuthOperation op) {
        myOp = op;
    }

    /**
     * Get app ID.
     *
     * @return the value of AppID
     */
    public String getAppID() {
        return myAppID;
    }

    /**
     * Set app ID.
     */
    public void setAppID(String appID) {
        myAppID = appID;
    }

    /**
     * Set server data.
     *
     * @param data the value to set
     */
    public void setServerData(String data) {
        myServerData = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order upv, op, app ID, server data has to match the reads in SigningRequest(Parcel).
        // Changing it on one side would put values into the wrong fields.
        dest.writeParcelable(myUpv, 0);
        dest.writeParcelable(myOp, 0);
        dest.writeString(getAppID());
        dest.writeString(myServerData);
    }

    public SigningRequest() {}

    /**
     * Constructor
     *
     * @param source the parcel to read from
     */
    public SigningRequest(Parcel source) {
        super();
        // Uses the class's own loader so readParcelable can find VersionRecord and AuthOperation.
        setUpv(source.<VersionRecord>readParcelable(getClass().getClassLoader()));
        setOp(source.<AuthOperation>readParcelable(getClass().getClassLoader()));
        setAppID(source.readString());
        setServerData(source.readString());
    }

    /**
     * Creates Request.
     */
    public static final Creator<SigningRequest> CREATOR = new Creator() {
        @Override
        public java.lang.Object createFromParcel(Parcel source) {
            // Parcel calls this creator to rebuild a request through the Parcel constructor.
            return new SigningRequest(source);
        }

        @Override
        public java.lang.Object[] newArray(int size) {
            return new SigningRequest[size];
        }
    };
}
