/*
 * Binds a key, an extra string, a nested transaction and a bank type onto JSON keys 3 to 6, on top
 * of what TitledMessage handles, and copies the same four through a parcel. parse and generate use
 * matching keys, and the class is final, so no subclass can add more.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * linkRecord = {
 * 3: string key,
 * 4: TransactionRecord transaction,
 * 5: string extra,
 * 6: BankType bankType
 * }
 */
public final class LinkRecord extends TitledMessage implements Parcelable {

    public LinkRecord() {
    }

    @Override
    public final void parse(JsonWrapper codec) throws JSONException {
        super.parse(codec);
        key = codec.json.optString(Integer.toString(3), null);
        // The transaction is read with the static readEntity helper on the raw nested object;
        // optJSONObject gives null when key 4 is missing or is not a JSON object.
        transaction = JsonWrapper.readEntity(codec.json.optJSONObject(Integer.toString(4)), TransactionRecord.class);
        extra = codec.json.optString(Integer.toString(5), null);
        bankType = codec.readObject(6, BankType.class);
    }

    @Override
    public final void generate(JsonWrapper codec) throws JSONException {
        super.generate(codec);
        String titleValue = key;
        if (titleValue != null) {
            codec.json.put(Integer.toString(3), titleValue);
        }
        // writeEntity pairs with readEntity in parse, while bankType uses the writeObject and
        // readObject pair instead.
        codec.writeEntity(4, transaction);
        String urlValue = extra;
        if (urlValue != null) {
            codec.json.put(Integer.toString(5), urlValue);
        }
        codec.writeObject(6, bankType);
    }

    public String key;
    public TransactionRecord transaction;
    public String extra;
    public BankType bankType;

    /**
     * Parcelable implementation
     */

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The parcel order is key, transaction, extra, bankType, and the Parcel constructor must read
     * them in that order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeParcelable(transaction, 0);
        dest.writeString(extra);
        dest.writeParcelable(bankType, 0);
    }

    public LinkRecord(Parcel in) {
        key = in.readString();
        // This class's loader lets readParcelable find each nested CREATOR, and a null written by
        // writeParcelable comes back as null.
        transaction = in.readParcelable(getClass().getClassLoader());
        extra = in.readString();
        bankType = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<LinkRecord> CREATOR = new Creator() {
        @Override
        public LinkRecord createFromParcel(Parcel in) {
            return new LinkRecord(in);
        }

        @Override
        public LinkRecord[] newArray(int size) {
            return new LinkRecord[size];
        }
    };
}
