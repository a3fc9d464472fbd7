/*
 * A JSON model and Parcelable that adds no fields. parse and generate only defer to BaseJsonModel.
 * The parcel constructor reads nothing and writeToParcel writes nothing, so parcelling carries no
 * data across.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class Label extends BaseJsonModel implements Parcelable {

    public Label() {
    }

    public Label(Parcel in) {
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

    /**
     * Each instance comes from the Parcel constructor, which consumes no bytes.
     */
    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };
}
