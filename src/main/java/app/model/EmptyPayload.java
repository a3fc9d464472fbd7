/*
 * Parcelable entity with no fields. JSON parse and generate defer entirely to BaseJsonEntity, and
 * nothing is written to a parcel, so each instance rebuilt by CREATOR is a fresh object.
 */
package app.model;

import android.os.Parcel;

import org.json.JSONException;

public final class EmptyPayload extends BaseJsonEntity implements android.os.Parcelable {
    public EmptyPayload(){
        super();
    }

    @Override
    public final void parse(JsonCodec jsonCodec) throws JSONException{
        super.parse(jsonCodec);

    }

    @Override
    public final void generate(JsonCodec jsonCodec) throws JSONException{
        super.generate(jsonCodec);

    }

    public final int describeContents(){
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags){
    }

    public static final android.os.Parcelable.Creator<EmptyPayload> CREATOR = new android.os.Parcelable.Creator<EmptyPayload>() {
        @Override
        public final EmptyPayload createFromParcel(Parcel parcel) {
            return new EmptyPayload((byte) 0);
        }

        public final EmptyPayload[] newArray(int size) {
            return new EmptyPayload[size];
        }
    };

    /**
     * The CREATOR calls this constructor; its byte argument carries no data into the object.
     */
    public EmptyPayload(byte b){
    }

}
