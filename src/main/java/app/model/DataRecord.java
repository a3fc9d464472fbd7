/*
 * Holds ten optional strings and a BankType, converted to and from JSON by JsonCodec and to and
 * from an Android Parcel. JSON handling runs after the base model's own parse and generate. The
 * parcel carries only this class's fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON keys are the field numbers written as strings. */
public class DataRecord extends BaseJsonModel implements Parcelable {

    public String title;
    public String subtitle;
    public String summary;
    public String comment;
    public String detail;
    public String label;
    public String category;
    public String remark;
    public String source;
    /**
     * note is declared last but uses JSON key 4 and the fourth parcel slot, so key order and
     * parcel order follow numbering, not declaration order.
     */
    public String note;

    public BankType bankType;

    public DataRecord() {
        super();
    }

    @Override
    public void parse(JsonCodec codec) throws JSONException {
        super.parse(codec);
        JSONObject json = codec.json;
        // optString with a null fallback leaves a field null when its key is absent, so missing
        // keys never turn into empty strings.
        title = json.optString(Integer.toString(1), null);
        subtitle = json.optString(Integer.toString(2), null);
        summary = json.optString(Integer.toString(3), null);
        note = json.optString(Integer.toString(4), null);
        comment = json.optString(Integer.toString(5), null);
        label = json.optString(Integer.toString(6), null);
        category = json.optString(Integer.toString(7), null);
        source = json.optString(Integer.toString(8), null);
        detail = json.optString(Integer.toString(9), null);
        remark = json.optString(Integer.toString(10), null);

        // Key 11 holds a nested model rather than a string, so it goes through the codec instead
        // of optString.
        bankType = codec.readModel(11, BankType.class);
    }

    @Override
    public void generate(JsonCodec codec) throws JSONException {
        super.generate(codec);
        JSONObject json = codec.json;
        // Null fields are skipped rather than written, so a record parsed with missing keys
        // generates JSON with the same keys missing.
        if (title != null) json.put(Integer.toString(1), title);
        if (subtitle != null) json.put(Integer.toString(2), subtitle);
        if (summary != null) json.put(Integer.toString(3), summary);
        if (note != null) json.put(Integer.toString(4), note);
        if (comment != null) json.put(Integer.toString(5), comment);
        if (label != null) json.put(Integer.toString(6), label);
        if (category != null) json.put(Integer.toString(7), category);
        if (source != null) json.put(Integer.toString(8), source);
        if (detail != null) json.put(Integer.toString(9), detail);
        if (remark != null) json.put(Integer.toString(10), remark);

        codec.writeModel(11, bankType);
    }

    // Parcelable interface

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields survive the parcel. This write order must
        // match the reads in the Parcel constructor one for one; swapping two lines would silently
        // put values in the wrong fields.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.summary);
        dest.writeString(this.note);
        dest.writeString(this.comment);
        dest.writeString(this.label);
        dest.writeString(this.category);
        dest.writeString(this.source);
        dest.writeString(this.detail);
        dest.writeString(this.remark);
        dest.writeParcelable(this.bankType, 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: the ten strings, then bankType.
     */
    public DataRecord(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.summary = in.readString();
        this.note = in.readString();
        this.comment = in.readString();
        this.label = in.readString();
        this.category = in.readString();
        this.source = in.readString();
        this.detail = in.readString();
        this.remark = in.readString();
        this.bankType = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<DataRecord> CREATOR = new Creator<DataRecord>() {
        @Override
        public DataRecord createFromParcel(Parcel source) {
            return new DataRecord(source);
        }

        @Override
        public DataRecord[] newArray(int size) {
            return new DataRecord[size];
        }
    };

}
