package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class CardRequirements extends BaseJsonModel implements Parcelable {

    public CardRequirements() {
    }

    public CardRequirements(Parcel in) {
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CardRequirements> CREATOR = new Creator<CardRequirements>() {
        @Override
        public CardRequirements createFromParcel(Parcel in) {
            return new CardRequirements(in);
        }

        @Override
        public CardRequirements[] newArray(int size) {
            return new CardRequirements[size];
        }
    };
}
