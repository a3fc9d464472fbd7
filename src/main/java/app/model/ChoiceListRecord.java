/*
 * Carries a list of Ledger entries. The list is stored in JSON under key "3" and in a Parcel as a
 * typed list, after super handles the base-class fields.
 */
package app.model;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

public final class ChoiceListRecord extends BaseJsonEntity implements Parcelable {

    public static final int CODE_LEDGERS = 3;
    public List<Ledger> ledgers;

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        // optJSONArray yields null when the key is missing or does not hold an array, and that
        // null goes straight to JsonCodec.parseList.
        JSONArray jsonArray = codec.json.optJSONArray(Integer.toString(CODE_LEDGERS));
        this.ledgers = JsonCodec.parseList(jsonArray, Ledger.class);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        // A null list writes no key at all.
        if (this.ledgers != null) {
            codec.json.put(Integer.toString(CODE_LEDGERS), JsonCodec.toJsonArray(this.ledgers));
        }
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list, and createTypedArrayList in the constructor then
        // returns null, so null survives the round trip.
        dest.writeTypedList(this.ledgers);
    }

    public ChoiceListRecord() {
    }

    public ChoiceListRecord(Parcel parcel) {
        this.ledgers = parcel.createTypedArrayList(Ledger.CREATOR);
    }

    public static final Creator<ChoiceListRecord> CREATOR = new Creator() {
        @Override
        public ChoiceListRecord createFromParcel(Parcel parcel) {
            return new ChoiceListRecord(parcel);
        }
        @Override
        public ChoiceListRecord[] newArray(int size) {
            return new ChoiceListRecord[size];
        }
    };
}
