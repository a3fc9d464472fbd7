/*
 * A record with no fields of its own. JSON parsing and generation defer to BaseJsonEntity, and
 * parceling writes nothing, so a parcelled copy comes back empty, without any state the superclass
 * parsed.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class PlaceholderRecordA extends BaseJsonEntity implements Parcelable
{
    @Override
    public void parse(JsonCodec codec) throws JSONException
    {
        super.parse(codec);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException
    {
        super.generate(codec);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }

    public PlaceholderRecordA()
    {
    }

    /**
     * The byte argument is ignored. CREATOR calls this constructor with 0 to build the empty
     * result.
     */
    public PlaceholderRecordA(byte b)
    {
    }

    // Nothing is written to the parcel, so nothing is read back.
    public static final Creator<PlaceholderRecordA> CREATOR = new Creator<PlaceholderRecordA>() {
        @Override
        public PlaceholderRecordA createFromParcel(Parcel source)
        {
            return new PlaceholderRecordA((byte) 0);
        }

        @Override
        public PlaceholderRecordA[] newArray(int size)
        {
            return new PlaceholderRecordA[size];
        }
    };
}
