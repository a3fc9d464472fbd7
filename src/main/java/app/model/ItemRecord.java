/*
 * A TitledMessage subclass that adds a bank object plus optional name and code strings, and can be
 * both stored as JSON and parcelled. generate writes the parent's fields first, then bank under
 * key 3 and name and code under keys 7 and 8. parse reads them back in the same way. The parcel
 * form writes bank, then name, then code, and the Parcel constructor reads them in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public final class ItemRecord extends TitledMessage
    implements Parcelable
{

    /**
     * Rebuilds instances through the Parcel constructor and sizes typed arrays.
     */
    public static final android.os.Parcelable.Creator<ItemRecord> CREATOR = new android.os.Parcelable.Creator() {

        public final Object createFromParcel(Parcel parcel)
        {
            return new ItemRecord(parcel);
        }

        public final Object[] newArray(int i)
        {
            return new ItemRecord[i];
        }

    };
    public BankType bank;
    public String name;
    public String code;


    public final void generate(JsonWrapper jsonwrapper)
        throws JSONException
    {
        super.generate(jsonwrapper);
        jsonwrapper.putObject(3, bank);
        // Null strings are left out of the JSON, so parse's optString default of null restores
        // them as null.
        if(name != null)
            jsonwrapper.json.put(Integer.toString(7), name);
        if(code != null)
            jsonwrapper.json.put(Integer.toString(8), code);
    }

    public final void parse(JsonWrapper jsonwrapper)
        throws JSONException
    {
        super.parse(jsonwrapper);
        bank = jsonwrapper.getObject(3, BankType.class);
        name = jsonwrapper.json.optString(Integer.toString(7), null);
        code = jsonwrapper.json.optString(Integer.toString(8), null);
    }

    public final int describeContents()
    {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeParcelable(bank, 0);
        parcel.writeString(name);
        parcel.writeString(code);
    }

    public ItemRecord()
    {
    }

    public ItemRecord(Parcel parcel)
    {
        // The read order must match writeToParcel exactly: bank, then name, then code.
        bank = (BankType)parcel.readParcelable(getClass().getClassLoader());
        name = parcel.readString();
        code = parcel.readString();
    }
}
