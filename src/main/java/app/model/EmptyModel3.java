/*
 * Defines a BaseJsonEntity with no fields of its own. parse and generate only delegate to the
 * superclass, and parceling writes and reads nothing.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class EmptyModel3 extends BaseJsonEntity implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public final void parse(JsonCodec jsonCodec) throws JSONException {
        super.parse(jsonCodec);
    }

    @Override
    public final void generate(JsonCodec jsonCodec) throws JSONException {
        super.generate(jsonCodec);
    }

    public EmptyModel3(){}

    /**
     * The byte argument is ignored. CREATOR uses this constructor to build an instance without
     * touching the Parcel, which matches the empty writeToParcel.
     */
    public EmptyModel3(byte b){}

    public static final Creator<EmptyModel3> CREATOR = new Creator<EmptyModel3>() {
        @Override
        public EmptyModel3 createFromParcel(Parcel in) {
            return new EmptyModel3((byte) 0);
        }

        @Override
        public EmptyModel3[] newArray(int size) {
            return new EmptyModel3[size];
        }
    };
}
