/*
 * A TitledMessage subclass that wraps one CompositePayload. The payload is written to JSON as a
 * nested object under key 3, after the parent's fields, and it is parcelled as a single
 * Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public final class ProfileRecord extends TitledMessage
    implements Parcelable
{

    public static final android.os.Parcelable.Creator<ProfileRecord> CREATOR = new android.os.Parcelable.Creator() {

        public final Object createFromParcel(Parcel parcel)
        {
            return new ProfileRecord(parcel);
        }

        public final Object[] newArray(int i)
        {
            return new ProfileRecord[i];
        }

    };
    public CompositePayload payload;


    public final void generate(JsonWrapper jsonwrapper)
        throws JSONException
    {
        super.generate(jsonwrapper);
        // Stored as a nested object, which is why parse reads it back with optJSONObject under the
        // same key 3.
        jsonwrapper.putNested(3, payload);
    }

    public final void parse(JsonWrapper jsonwrapper)
        throws JSONException
    {
        super.parse(jsonwrapper);
        // optJSONObject yields null when key 3 is absent or is not an object, and
        // JsonWrapper.parseObject decides the outcome for that case.
        payload = JsonWrapper.parseObject(jsonwrapper.json.optJSONObject(Integer.toString(3)), CompositePayload.class);
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(payload, 0);
    }

    public ProfileRecord()
    {
    }

    public ProfileRecord(Parcel parcel)
    {
        // The class's own loader resolves the CompositePayload type that writeToParcel wrote.
        payload = (CompositePayload)parcel.readParcelable(getClass().getClassLoader());
    }

}
