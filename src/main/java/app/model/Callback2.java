/*
 * Carries a SigningRequest header, the myFcParams string and a list of AssertionPayload items. It
 * converts them to and from a JSON object under keys 1, 2 and 3, and to and from a Parcel. parse
 * routes each decoded value through its setter, while generate and writeToParcel read the fields
 * directly. A null myFcParams or myAssertions is left out of the JSON, so parse reads it back as
 * null.
 */
package app.model;

import java.util.List;

import org.json.JSONException;

import android.os.Parcel;
import android.os.Parcelable;

public class Callback2 extends BaseJsonModel implements Parcelable {

    public void setHeader(SigningRequest header) {
        this.myHeader = header;
    }

    public void setFcParams(String fcParams) {
        this.myFcParams = fcParams;
    }

    public void setAssertions(List<AssertionPayload> assertions) {
        this.myAssertions = assertions;
    }

    /**
     * Key 1 is decoded by parseObject into a SigningRequest, key 2 as a string with a null
     * fallback, and key 3 by parseList into AssertionPayload items.
     */
    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        setHeader(JsonCodec.parseObject(codec.json.optJSONObject(Integer.toString(1)), SigningRequest.class));
        setFcParams(codec.json.optString(Integer.toString(2), null));
        setAssertions(JsonCodec.parseList(codec.json.optJSONArray(Integer.toString(3)), AssertionPayload.class));
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // The header goes through writeObject without a null check here, while the two fields
        // below are skipped when null.
        codec.writeObject(1, myHeader);
        String fcParams = this.myFcParams;
        if (fcParams != null) {
            codec.json.put(Integer.toString(2), fcParams);
        }
        List<AssertionPayload> assertions = this.myAssertions;
        if (assertions != null) {
            codec.json.put(Integer.toString(3), JsonCodec.toJsonArray(assertions));
        }
    }

    public Callback2() {
    }

    SigningRequest myHeader;

    String myFcParams;

    List<AssertionPayload> myAssertions;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the header, the params and then the assertions, the same order the Parcel constructor
     * reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(myHeader, 0);
        dest.writeString(myFcParams);
        dest.writeTypedList(myAssertions);
    }

    public Callback2(Parcel src) {
        myHeader = src.readParcelable(getClass().getClassLoader());
        myFcParams = src.readString();
        // Rebuilds the list through AssertionPayload.CREATOR, the counterpart of writeTypedList.
        myAssertions = src.createTypedArrayList(AssertionPayload.CREATOR);

    }

    public static final Creator<Callback2> CREATOR = new Creator() {
        @Override
        public Callback2 createFromParcel(Parcel in) {
            return new Callback2(in);
        }

        @Override
        public Callback2[] newArray(int size) {
            return new Callback2[size];
        }
    };

}
