/*
 * Holds an int id and thirteen optional strings, and converts them to and from a JSON object and
 * an Android Parcel. After BaseJsonEntity handles its share of the JSON, the id sits under key "3"
 * and the strings under "4" through "16" in declaration order. Null strings are left out of the
 * JSON and read back as null. The parcel form writes every field, nulls included, in the order the
 * Parcel constructor reads them.
 */
package app.model;

import android.os.Parcel;

import org.json.JSONException;

public final class SettingsPayload extends BaseJsonEntity implements android.os.Parcelable {
    public int id;

    public java.lang.String label;

    public java.lang.String subtitle;

    public java.lang.String summary;

    public java.lang.String note;

    public java.lang.String tag;

    public java.lang.String extra;

    public java.lang.String detail;

    public java.lang.String code;

    public java.lang.String reason;

    public java.lang.String status;

    public java.lang.String region;

    public java.lang.String zone;

    public java.lang.String value;

    public SettingsPayload(){
        super();
    }

    @Override
    public final void parse(JsonCodec jsonCodec) throws JSONException{
        super.parse(jsonCodec);
        // A missing id key reads as 0, so an absent id and an id of 0 look the same after parsing.
        this.id = jsonCodec.json.optInt(java.lang.Integer.toString(3), 0);
        // Each string field takes the next key in sequence, from label at "4" to value at "16".
        // The null fallback is returned when a key is absent.
        this.label = jsonCodec.json.optString(java.lang.Integer.toString(4), null);
        this.subtitle = jsonCodec.json.optString(java.lang.Integer.toString(5), null);
        this.summary = jsonCodec.json.optString(java.lang.Integer.toString(6), null);
        this.note = jsonCodec.json.optString(java.lang.Integer.toString(7), null);
        this.tag = jsonCodec.json.optString(java.lang.Integer.toString(8), null);
        this.extra = jsonCodec.json.optString(java.lang.Integer.toString(9), null);
        this.detail = jsonCodec.json.optString(java.lang.Integer.toString(10), null);
        this.code = jsonCodec.json.optString(java.lang.Integer.toString(11), null);
        this.reason = jsonCodec.json.optString(java.lang.Integer.toString(12), null);
        this.status = jsonCodec.json.optString(java.lang.Integer.toString(13), null);
        this.region = jsonCodec.json.optString(java.lang.Integer.toString(14), null);
        this.zone = jsonCodec.json.optString(java.lang.Integer.toString(15), null);
        this.value = jsonCodec.json.optString(java.lang.Integer.toString(16), null);
    }

    @Override
    public final void generate(JsonCodec jsonCodec) throws JSONException{
        super.generate(jsonCodec);
        // The id is written even when it is 0, because an int has no null state; key "3" is always
        // present in the output.
        final java.lang.String idKey = java.lang.Integer.toString(3);
        final int id = this.id;
        jsonCodec.json.put(idKey, id);
        final java.lang.String label = this.label;
        // Null strings are skipped rather than written, so parse restores them as null through its
        // fallback and the round trip keeps them null.
        if(label != null){
            final java.lang.String labelKey = java.lang.Integer.toString(4);
            jsonCodec.json.put(labelKey,label);
        }

        final java.lang.String subtitle = this.subtitle;
        if(subtitle != null){
            // Keys must stay in step with parse. subtitle round-trips only because both methods
            // use "5"; a mismatch would move the text into another field on reading.
            jsonCodec.json.put(java.lang.Integer.toString(5),subtitle);
        }

        final java.lang.String summary = this.summary;
        if(summary != null){
            jsonCodec.json.put(java.lang.Integer.toString(6),summary);
        }

        final java.lang.String note = this.note;
        if(note != null){
            jsonCodec.json.put(java.lang.Integer.toString(7),note);
        }

        final java.lang.String tag = this.tag;
        if(tag != null){
            jsonCodec.json.put(java.lang.Integer.toString(8),tag);
        }

        final java.lang.String extra = this.extra;
        if(extra != null){
            jsonCodec.json.put(java.lang.Integer.toString(9),extra);
        }

        final java.lang.String detail = this.detail;
        if(detail != null){
            jsonCodec.json.put(java.lang.Integer.toString(10),detail);
        }

        final java.lang.String code = this.code;
        if(code != null){
            jsonCodec.json.put(java.lang.Integer.toString(11),code);
        }
        
        final java.lang.String reason = this.reason;
        if(reason != null){
            jsonCodec.json.put(java.lang.Integer.toString(12),reason);
        }

        final java.lang.String status = this.status;
        if(status != null){
            jsonCodec.json.put(java.lang.Integer.toString(13),status);
        }

        final java.lang.String region = this.region;
        if(region != null){
            jsonCodec.json.put(java.lang.Integer.toString(14),region);
        }

        final java.lang.String zone = this.zone;
        if(zone != null){
            jsonCodec.json.put(java.lang.Integer.toString(15),zone);
        }

        final java.lang.String value = this.value;
        if(value != null){
            // value closes the key sequence at "16", matching the last read in parse.
            final java.lang.String valueKey = java.lang.Integer.toString(16);
            jsonCodec.json.put(valueKey,value);
        }
    }

    public final int describeContents(){
        return 0;
    }

    /**
     * Parcel data carries no names, so these writes must run in exactly the order the Parcel
     * constructor reads them: the id first as an int, then the thirteen strings.
     */
    public final void writeToParcel(Parcel parcel, int flags){
        parcel.writeInt(this.id);
        // writeString accepts null, so null fields come back as null after unparcelling.
        parcel.writeString(this.label);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.summary);
        parcel.writeString(this.note);
        parcel.writeString(this.tag);
        parcel.writeString(this.extra);
        parcel.writeString(this.detail);
        parcel.writeString(this.code);
        parcel.writeString(this.reason);
        parcel.writeString(this.status);
        parcel.writeString(this.region);
        parcel.writeString(this.zone);
        parcel.writeString(this.value);
    }

    /**
     * The framework calls createFromParcel to rebuild an instance from parcel data, and newArray
     * to allocate an empty typed array of the given size.
     */
    public static final android.os.Parcelable.Creator<SettingsPayload> CREATOR = new android.os.Parcelable.Creator<SettingsPayload>() {
        @Override
        public final SettingsPayload createFromParcel(Parcel parcel) {
            return new SettingsPayload(parcel);
        }

        public final SettingsPayload[] newArray(int size) {
            return new SettingsPayload[size];
        }
    };

    public SettingsPayload(Parcel parcel){
        // this() runs the no-argument constructor, and with it the superclass constructor, before
        // any field is read from the parcel.
        this();
        this.id = parcel.readInt();
        this.label = parcel.readString();
        this.subtitle = parcel.readString();
        this.summary = parcel.readString();
        this.note = parcel.readString();
        this.tag = parcel.readString();
        this.extra = parcel.readString();
        this.detail = parcel.readString();
        this.code = parcel.readString();
        this.reason = parcel.readString();
        this.status = parcel.readString();
        this.region = parcel.readString();
        this.zone = parcel.readString();
        this.value = parcel.readString();
    }


}
