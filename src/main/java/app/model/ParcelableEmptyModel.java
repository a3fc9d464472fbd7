/*
 * Has no fields of its own. JSON parse and generate defer wholly to the superclass, and the parcel
 * form is empty.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class ParcelableEmptyModel extends BaseJsonEntity implements Parcelable {

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
    }

    public ParcelableEmptyModel() {
    }

/*
 * parcelable stuff
 */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, and CREATOR reads nothing in turn.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * The byte argument only separates this constructor from the no-arg one and is ignored.
     */
    public ParcelableEmptyModel(byte ignored) {
    }

    public static final Parcelable.Creator<ParcelableEmptyModel> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Ignores the parcel contents, since none were written.
            return new ParcelableEmptyModel((byte) 0);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ParcelableEmptyModel[i];
        }
    };
}
