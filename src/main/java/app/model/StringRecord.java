package app.model;

import android.os.Parcel;

import org.json.JSONException;

/**
 * The JSON form uses keys "1" to "4". The parcel form relies on the write order matching the read
 * order in the Parcel constructor.
 */
public class StringRecord
    extends    JsonMessage
    implements android.os.Parcelable
{
        public static final android.os.Parcelable.Creator<StringRecord> CREATOR = new android.os.Parcelable.Creator()
        {
            @Override
            public final Object createFromParcel(final Parcel p)
            {
                return new StringRecord (p);
            }
            @Override
            public final Object[] newArray(final int i)
            {
                return new StringRecord[i];
            }
        };

        public String first;

        public String second;

        public String third;

        public String fourth;

        @Override
        public void parse(JsonWrapper r)
            throws JSONException
    {
        super.parse(r);
        // With a null fallback, a missing key leaves the field null.
        first     = r.write.optString(Integer.toString(1), null);
        second      = r.write.optString(Integer.toString(2), null);
        third  = r.write.optString(Integer.toString(3), null);
        fourth = r.write.optString(Integer.toString(4), null);
    }

        @Override
        public void generate(JsonWrapper w)
            throws JSONException
    {
        String prop;
        super.generate(w);

        // Null fields are left out, so parse restores them as null.
        if ((prop = first) != null)
        {
            w.write.put(Integer.toString(1), prop);
        }

        if ((prop = second) != null)
        {
            w.write.put(Integer.toString(2), prop);
        }

        if ((prop = third) != null)
        {
            w.write.put(Integer.toString(3), prop);
        }

        if ((prop = fourth) != null)
        {
            w.write.put(Integer.toString(4), prop);
        }
    }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel pOut, int nFlags)
        {
            // This order must match StringRecord(Parcel); a new field goes at the same position in
            // both.
            pOut.writeString(first);
            pOut.writeString(second);
            pOut.writeString(third);
            pOut.writeString(fourth);
        }


    public StringRecord()
        {}


    /**
     * Reads in the exact order writeToParcel writes.
     */
    public StringRecord(Parcel pIn)
        {
            first     = pIn.readString();
            second      = pIn.readString();
            third  = pIn.readString();
            fourth = pIn.readString();
        }
}
