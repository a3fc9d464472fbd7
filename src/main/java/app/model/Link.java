/*
 * Wraps a single Transaction under field ID 3 alongside the TitledMessage fields, and converts it
 * to and from a nested JSON object and an Android Parcel. parse and generate run the superclass
 * step first, while the Parcel path carries only the transaction.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class Link extends TitledMessage implements Parcelable {

    public Transaction transaction;

    public Link() {}

    public Link(Parcel in) {
        // This pairs with writeParcelable in writeToParcel, which records the concrete class name.
        // This class's loader is passed so that name can be resolved.
        transaction = in.readParcelable(getClass().getClassLoader());
    }

    // IDs of the fields in the JSON blob.
    private static class F {
        static final int TRANSACTION = 3;
    }

    @Override
    public final void parse(JsonWrapper json) throws JSONException {
        super.parse(json);
        // optJSONObject returns null when the key is absent or holds no object, and that null is
        // handed to parseObject.
        transaction = JsonWrapper.parseObject(json.json.optJSONObject(Integer.toString(F.TRANSACTION)),
                Transaction.class);
    }

    @Override
    public final void generate(JsonWrapper json) throws JSONException {
        super.generate(json);
        json.putNestedObject(F.TRANSACTION, transaction);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(transaction, 0);
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {

        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };
}
