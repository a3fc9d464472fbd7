/*
 * Carries a code, a name and a DocumentType, mapped to JSON keys "1", "2" and "3" and to an
 * Android Parcel. The JSON methods run the JsonMessage super logic first. The parcel writer and
 * the Parcel constructor share one field order: code, name, type.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class DocumentRef extends JsonMessage implements Parcelable {
    public String code;
    public String name;
    public DocumentType type;

    @Override
    public void parse(JsonWrapper wrapper) throws JSONException {
        super.parse(wrapper);
        this.code = wrapper.json.optString(Integer.toString(1), null);
        this.name = wrapper.json.optString(Integer.toString(2), null);
        this.type = wrapper.getObject(3, DocumentType.class);
    }

    @Override
    public void generate(JsonWrapper wrapper) throws JSONException {
        super.generate(wrapper);
        // A null code or name produces no key, so a later parse reads it back as null through the
        // optString fallback.
        if (this.code != null) {
            wrapper.json.put(Integer.toString(1), this.code);
        }
        if (this.name != null) {
            wrapper.json.put(Integer.toString(2), this.name);
        }
        wrapper.putEnum(3, this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.name);
        // writeParcelable records the enum's class name and then lets DocumentType write its
        // ordinal, so the constructor's readParcelable needs a class loader that can see
        // DocumentType.
        parcel.writeParcelable(this.type, 0);
    }

    public DocumentRef() {
    }

    public DocumentRef(Parcel parcel) {
        this.code = parcel.readString();
        this.name = parcel.readString();
        this.type = (DocumentType)parcel.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<DocumentRef> CREATOR = new Creator<DocumentRef>()
    {
        @Override
        public DocumentRef createFromParcel(Parcel source)
        {
            return new DocumentRef(source);
        }

        @Override
        public DocumentRef[] newArray(int size)
        {
            return new DocumentRef[size];
        }
    };
}
