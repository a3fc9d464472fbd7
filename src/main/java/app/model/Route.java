/*
 * Bundles a SigningRequest header, a challenge string, a list of ContentPayload items and an
 * AcceptedAuthenticators policy, with a getter and setter for each. It converts them to and from a
 * JSON object under keys 1 to 4, and to and from a Parcel. parse routes decoded values through the
 * setters, while generate and writeToParcel read the fields directly. A null challenge or
 * transaction list is left out of the JSON and reads back as null.
 */
package app.model;

import java.util.List;

import org.json.JSONException;

import android.os.Parcel;
import android.os.Parcelable;

public class Route extends BaseJsonModel implements Parcelable {

    public SigningRequest getHeader() {
        return myHeader;
    }

    public void setHeader(SigningRequest header) {
        this.myHeader = header;
    }

    public String getChallenge() {
        return myChallenge;
    }

    public void setChallenge(String challenge) {
        this.myChallenge = challenge;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it are seen by this
     * object.
     */
    public List<ContentPayload> getTransaction() {
        return myTransaction;
    }

    public void setTransaction(List<ContentPayload> transaction) {
        this.myTransaction = transaction;
    }

    public AcceptedAuthenticators getPolicy() {
        return myPolicy;
    }

    public void setPolicy(AcceptedAuthenticators policy) {
        this.myPolicy = policy;
    }

    /**
     * Keys 1 and 4 are nested objects that parseObject decodes into a SigningRequest and an
     * AcceptedAuthenticators. Key 2 is a string with a null fallback, and key 3 is an array
     * decoded into ContentPayload items.
     */
    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        setHeader(JsonCodec.parseObject(codec.json.optJSONObject(Integer.toString(1)), SigningRequest.class));
        setChallenge(codec.json.optString(Integer.toString(2), null));
        setTransaction(JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(3)), ContentPayload.class));
        setPolicy(JsonCodec.parseObject(codec.json.optJSONObject(Integer.toString(4)), AcceptedAuthenticators.class));
    }

    /**
     * The header and policy go through writeObject, and only the challenge and the transaction
     * list are null-checked here.
     */
    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.writeObject(1, myHeader);
        String challenge = this.myChallenge;
        if (challenge != null) {
            codec.json.put(Integer.toString(2), challenge);
        }
        List<ContentPayload> transaction = this.myTransaction;
        if (transaction != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(transaction));
        }
        codec.writeObject(4, myPolicy);
    }

    public Route() {
    }

    SigningRequest myHeader;

    String myChallenge;

    List<ContentPayload> myTransaction;

    AcceptedAuthenticators myPolicy;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the header, challenge, transaction and policy in that order. The Parcel constructor
     * reads them back in the same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(myHeader, 0);
        dest.writeString(myChallenge);
        dest.writeTypedList(myTransaction);
        dest.writeParcelable(myPolicy, 0);
    }

    public Route(Parcel src) {
        myHeader = src.readParcelable(getClass().getClassLoader());
        myChallenge = src.readString();
        // Rebuilds the list through ContentPayload.CREATOR, the counterpart of writeTypedList.
        myTransaction = src.createTypedArrayList(ContentPayload.CREATOR);
        myPolicy = src.readParcelable(getClass().getClassLoader());

    }

    public static final Creator<Route> CREATOR = new Creator() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

}
