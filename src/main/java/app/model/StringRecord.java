/*
 * Holds four optional strings and copies them between a JSON object and an Android Parcel. In
 * JSON, each field sits under the decimal text of its number, 1 to 4, after the base class's own
 * fields. In a Parcel, the four strings are written and read in one fixed order.
 */
package app.model;

import android.os.Parcel;

import org.json.JSONException;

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

        public String name;

        public String bic;

        public String authorizeUrl;

        public String providerKey;

        @Override
        public void parse(JsonWrapper r)
            throws JSONException
    {
        super.parse(r);
        // A missing key yields null through the null fallback given to optString.
        name     = r.write.optString(Integer.toString(1), null);
        bic      = r.write.optString(Integer.toString(2), null);
        authorizeUrl  = r.write.optString(Integer.toString(3), null);
        providerKey = r.write.optString(Integer.toString(4), null);
    }

        @Override
        public void generate(JsonWrapper w)
            throws JSONException
    {
        String prop;
        super.generate(w);

        // Null fields are left out entirely, so parsing this output restores them as null through
        // the missing-key path.
        if ((prop = name) != null)
        {
            w.write.put(Integer.toString(1), prop);
        }

        if ((prop = bic) != null)
        {
            w.write.put(Integer.toString(2), prop);
        }

        if ((prop = authorizeUrl) != null)
        {
            w.write.put(Integer.toString(3), prop);
        }

        if ((prop = providerKey) != null)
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
            // The order here (name, bic, authorizeUrl, providerKey) must match the reads in the
            // Parcel constructor. Nulls survive the trip because Parcel string writes accept null.
            pOut.writeString(name);
            pOut.writeString(bic);
            pOut.writeString(authorizeUrl);
            pOut.writeString(providerKey);
        }


    public StringRecord()
        {}


    /**
     * Only the four strings come from the Parcel; the base class's fields are not restored here.
     */
    public StringRecord(Parcel pIn)
        {
            name     = pIn.readString();
            bic      = pIn.readString();
            authorizeUrl  = pIn.readString();
            providerKey = pIn.readString();
        }
}
