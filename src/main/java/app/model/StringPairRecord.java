/*
 * Holds two optional strings that round-trip through JSON under keys "3" and "4", and through a
 * parcel in first-then-second order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public final class StringPairRecord extends BaseJsonEntity implements Parcelable
{
    public String first;
    public String second;

    @Override
    public void parse(JsonCodec codec) throws JSONException
    {
        super.parse(codec);
        // The null fallback makes a missing key come back as null rather than an empty string.
        first = codec.json.optString(Integer.toString(3), null);
        second = codec.json.optString(Integer.toString(4), null);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException
    {
        super.generate(codec);
        // Null fields are left out of the JSON, and parse turns the missing keys back into null.
        if (first != null) codec.json.put(Integer.toString(3), first);
        if (second != null) codec.json.put(Integer.toString(4), second);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeString accepts null, and readString returns it as null.
        dest.writeString(first);
        dest.writeString(second);
    }

    public StringPairRecord()
    {
    }

    /**
     * Reads must follow the order of writeToParcel; swapping these two lines would swap the
     * fields.
     */
    public StringPairRecord(Parcel in)
    {
        first = in.readString();
        second = in.readString();
    }

    public static final Creator<StringPairRecord> CREATOR = new Creator<StringPairRecord>() {
        @Override
        public StringPairRecord createFromParcel(Parcel source)
        {
            return new StringPairRecord(source);
        }

        @Override
        public StringPairRecord[] newArray(int size)
        {
            return new StringPairRecord[size];
        }
    };
}
