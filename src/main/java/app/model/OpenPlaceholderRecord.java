/*
 * A record with no fields of its own. JSON parsing and generation defer to BaseJsonEntity, and
 * parceling writes nothing, so whatever the superclass parsed is lost across a parcel. The class
 * is not final, so it can be subclassed.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class OpenPlaceholderRecord extends BaseJsonEntity implements Parcelable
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

    public OpenPlaceholderRecord()
    {
    }

    /**
     * The byte argument is ignored. CREATOR calls this constructor with 0 to rebuild an empty
     * instance.
     */
    public OpenPlaceholderRecord(byte b)
    {
    }

    // Nothing is written to the parcel, so nothing is read back.
    public static final Creator<OpenPlaceholderRecord> CREATOR = new Creator<OpenPlaceholderRecord>() {
        @Override
        public OpenPlaceholderRecord createFromParcel(Parcel source)
        {
            return new OpenPlaceholderRecord((byte) 0);
        }

        @Override
        public OpenPlaceholderRecord[] newArray(int size)
        {
            return new OpenPlaceholderRecord[size];
        }
    };
}
