/*
 * Model for two string lists and a list of DataBlock extensions that converts both to JSON and to
 * an Android Parcel. The JSON form uses numeric string keys: "1" for the aaid list, "2" for key
 * IDs and "3" for extensions, and each is written only when non-null. The Parcel form writes the
 * same three lists in that order. The Parcel constructor reads them back in that same order, so
 * the two must change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Authenticator extends BaseJsonModel implements Parcelable {

    List<String> myAaid;
    List<String> myKeyIDs;
    List<DataBlock> myExts;

    public Authenticator() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value into the wrong field.
     */
    public Authenticator(Parcel src) {
        myAaid = src.createStringArrayList();
        myKeyIDs = src.createStringArrayList();
        myExts = src.createTypedArrayList(DataBlock.CREATOR);
    }

    public List<String> getAaid() {
        return myAaid;
    }

    public void setAaid(List<String> value) {
        myAaid = value;
    }

    public List<String> getKeyIDs() {
        return myKeyIDs;
    }

    public void setKeyIDs(List<String> value) {
        myKeyIDs = value;
    }

    public void setExts(List<DataBlock> value) {
        myExts = value;
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        setAaid(codec.getStringList(1));
        setKeyIDs(codec.getStringList(2));
        // Extensions are decoded from the JSON array under key "3" into DataBlock objects, rather
        // than read through getStringList like the other two lists.
        setExts(((List<DataBlock>) JsonCodec.decodeList(codec.json.optJSONArray(Integer.toString(3)),
                DataBlock.class)));
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        if (null != myAaid)
            codec.json.put(Integer.toString(1), new JSONArray(myAaid));
        if (null != myKeyIDs)
            codec.json.put(Integer.toString(2), new JSONArray(myKeyIDs));
        if (null != myExts)
            codec.json.put(Integer.toString(3), JsonCodec.encode(myExts));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(myAaid);
        dest.writeStringList(myKeyIDs);
        dest.writeTypedList(myExts);
    }

    public static final Creator<Authenticator> CREATOR = new Creator<Authenticator>() {
        @Override
        public Authenticator createFromParcel(Parcel src) {
            return new Authenticator(src);
        }

        @Override
        public Authenticator[] newArray(int size) {
            return new Authenticator[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
