/*
 * Maps an account reference between a JSON object keyed by numeric strings and an Android Parcel.
 * parse and generate use keys 1, 3, 4, 5 and 6 for the same five fields. writeToParcel and the
 * Parcel constructor must keep one field order, because a Parcel is read back by position.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class AccountRef extends BaseJsonModel implements Parcelable {

    private String reference;
    private int type;
    private WalletType walletType;

    public String id;
    public String name;

    @Override
    public void parse(JsonCodec jsonCodec) throws JSONException {
        super.parse(jsonCodec);

        // Missing keys leave the strings null and type 0, because each opt call is given that
        // fallback.
        id         = jsonCodec.json.optString(Integer.toString(1), null);
        name       = jsonCodec.json.optString(Integer.toString(3), null);
        type       = jsonCodec.json.optInt(Integer.toString(4), 0);
        reference  = jsonCodec.json.optString(Integer.toString(5), null);
        walletType = jsonCodec.getObject(6, WalletType.class);
    }

    @Override
    public void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);

        // Null strings are left out of the JSON rather than stored.
        if (id != null) {
            jsonCodec.json.put(Integer.toString(1), id);
        }
        if (name != null) {
            jsonCodec.json.put(Integer.toString(3), name);
        }
        // type is written even when it is 0. Parsing an object without key 4 and generating it
        // again therefore adds "4": 0.
        jsonCodec.json.put(Integer.toString(4), type);
        if (reference != null) {
            jsonCodec.json.put(Integer.toString(5), reference);
        }
        jsonCodec.setObject(6, walletType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(reference);
        // walletType goes last, and the constructor reads it last using this class's loader.
        dest.writeParcelable(walletType, 0);
    }

    public AccountRef(){}

    public AccountRef(Parcel in) {
        id         = in.readString();
        name       = in.readString();
        type       = in.readInt();
        reference  = in.readString();
        walletType = in.readParcelable(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<AccountRef> CREATOR = new Parcelable.Creator<AccountRef>() {
        @Override
        public AccountRef createFromParcel(Parcel in) {
            return new AccountRef(in);
        }

        @Override
        public AccountRef[] newArray(int size) {
            return new AccountRef[size];
        }
    };
}
