/*
 * Adds no fields to BaseJsonEntity. parse and generate only delegate to the base class, and the
 * Parcel form holds nothing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlaceholderRecord4 extends BaseJsonEntity implements Parcelable {

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    public PlaceholderRecord4() {
    }

    /**
     * Called by CREATOR, which reads nothing from the Parcel because writeToParcel writes nothing.
     */
    public PlaceholderRecord4(byte b) {
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) { }

    public static final Creator<PlaceholderRecord4> CREATOR = new Creator() {
        @Override
        public PlaceholderRecord4 createFromParcel(Parcel parcel) {
            return new PlaceholderRecord4((byte) 0);
        }
        @Override
        public PlaceholderRecord4[] newArray(int size) {
            return new PlaceholderRecord4[size];
        }
    };
}
