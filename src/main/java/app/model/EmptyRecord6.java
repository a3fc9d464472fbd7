/*
 * A Parcelable JSON entity with no fields of its own. Parsing and generating defer wholly to
 * BaseJsonEntity, and parceling writes nothing, so the CREATOR builds a fresh instance without
 * reading the parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public final class EmptyRecord6 extends BaseJsonEntity implements Parcelable {
    public final void parse(JsonCodec parse) throws JSONException {
        super.parse(parse);
    }

    public final void generate(JsonCodec compose) throws JSONException {
        super.generate(compose);
    }

    public final void writeToParcel(Parcel parcel, int i) {
    }

    public final int describeContents() {
        return 0;
    }


    public EmptyRecord6() {
    }

    /**
     * The byte argument is ignored; createFromParcel calls this form.
     */
    public EmptyRecord6(byte b) {
    }


    public static final Creator<EmptyRecord6> CREATOR = new Creator<EmptyRecord6>() {
        public final EmptyRecord6 createFromParcel(Parcel parcel) {
            return new EmptyRecord6((byte) 0);
        }

        public final EmptyRecord6[] newArray(int i) {
            return new EmptyRecord6[i];
        }
    };


}
