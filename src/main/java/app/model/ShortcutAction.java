/*
 * Entity combining a Callback2, a BankType and a text label, serialized to JSON under keys "3",
 * "4" and "5", and to a Parcel in the order callback, bankType, label. The two nested objects go
 * through JsonCodec helpers, while the label is handled directly and skipped when null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class ShortcutAction extends BaseJsonEntity implements Parcelable {

    public Callback2 callback;
    public BankType bankType;
    public String label;

    public ShortcutAction() {
        super();
    }

    public ShortcutAction(Parcel src) {
        // Nested parcelables are read with this class's loader, in the same order writeToParcel
        // writes them.
        callback = src.readParcelable(getClass().getClassLoader());
        bankType = src.readParcelable(getClass().getClassLoader());
        label = src.readString();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // callback is decoded from the object under key "3" with JsonCodec.decode, whereas
        // bankType uses codec.getEntity; generate likewise writes them with putObject and
        // putEntity respectively.
        callback = JsonCodec.decode(codec.json.optJSONObject(Integer.toString(3)),
                Callback2.class);
        bankType = codec.getEntity(4, BankType.class);
        label = codec.json.optString(Integer.toString(5), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        codec.putObject(3, callback);
        codec.putEntity(4, bankType);
        if (null != label)
            codec.json.put(Integer.toString(5), label);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(callback, 0);
        dest.writeParcelable(bankType, 0);
        dest.writeString(label);
    }

    public static final Creator<ShortcutAction> CREATOR = new Creator<ShortcutAction>() {
        @Override
        public ShortcutAction createFromParcel(Parcel src) {
            return new ShortcutAction(src);
        }

        @Override
        public ShortcutAction[] newArray(int size) {
            return new ShortcutAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
