package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class DocumentRef extends JsonMessage implements Parcelable {
    public String code;
    public String name;
    public DocumentType type;

    @Override
    public void parse(JsonWrapper paramJsonWrapper) throws JSONException {
        super.parse(paramJsonWrapper);
        // JSON keys are field numbers as strings ("1", "2", "3"), not names. A missing key leaves
        // the field null.
        this.code = paramJsonWrapper.json.optString(Integer.toString(1), null);
        this.name = paramJsonWrapper.json.optString(Integer.toString(2), null);
        this.type = paramJsonWrapper.getObject(3, DocumentType.class);
    }

    @Override
    public void generate(JsonWrapper paramJsonWrapper) throws JSONException {
        super.generate(paramJsonWrapper);
        // Null fields are left out rather than written as JSON null, so parse reads them back as
        // null.
        if (this.code != null) {
            paramJsonWrapper.json.put(Integer.toString(1), this.code);
        }
        if (this.name != null) {
            paramJsonWrapper.json.put(Integer.toString(2), this.name);
        }
        paramJsonWrapper.putEnum(3, this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeString(this.code);
        paramParcel.writeString(this.name);
        paramParcel.writeParcelable(this.type, 0);
    }

    public DocumentRef() {
    }

    /**
     * Reads must stay in the same order as writeToParcel, or fields get each other's bytes.
     */
    public DocumentRef(Parcel paramParcel) {
        this.code = paramParcel.readString();
        this.name = paramParcel.readString();
        this.type = (DocumentType)paramParcel.readParcelable(getClass().getClassLoader());
    }

    /**
     * Rebuilds from the parcel in the exact order writeToParcel wrote code, name, then type.
     */
    public static final Creator<DocumentRef> CREATOR = new Creator<DocumentRef>()
    {
        @Override
        public DocumentRef createFromParcel(Parcel paramAnonymousParcel)
        {
            return new DocumentRef(paramAnonymousParcel);
        }

        @Override
        public DocumentRef[] newArray(int paramAnonymousInt)
        {
            return new DocumentRef[paramAnonymousInt];
        }
    };
}
