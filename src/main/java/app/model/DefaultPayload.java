/*
 * Parcelable payload with no fields of its own. JSON parse, JSON generate and parcel writing all
 * pass straight to PlaceholderRecord, and describeContents reports no special contents.
 */
package app.model;

import android.os.Parcel;

import org.json.JSONException;

public final class DefaultPayload extends PlaceholderRecord implements android.os.Parcelable {
    public DefaultPayload(){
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
        super.writeToParcel(parcel,flags);
    }

    /**
     * Every instance rebuilt from a parcel comes from the byte constructor, and newArray allocates
     * an empty typed array of the requested size.
     */
    public static final android.os.Parcelable.Creator<DefaultPayload> CREATOR = new android.os.Parcelable.Creator<DefaultPayload>() {
        @Override
        public final DefaultPayload createFromParcel(Parcel parcel) {
            return new DefaultPayload((byte) 0);
        }

        public final DefaultPayload[] newArray(int size) {
            return new DefaultPayload[size];
        }
    };

    public DefaultPayload(byte b){
        super((byte) 0);
    }

}
