/*
 * Holds eight optional strings, text1 to text8, mapped to JSON keys "1" to "8" and written to a
 * Parcel in the same order. parse and generate mirror each other: null fields are never written,
 * and absent keys become null again.
 */
package app.model;

import org.json.JSONException;

public class TextRecord3 extends JsonMessage implements android.os.Parcelable {
    public static final android.os.Parcelable.Creator<app.model.TextRecord3> CREATOR;

    static {
        CREATOR = ((android.os.Parcelable.Creator<app.model.TextRecord3>) new android.os.Parcelable.Creator() {
            public final java.lang.Object createFromParcel(android.os.Parcel parcel) {
                return (new app.model.TextRecord3(parcel));
            }

            public final java.lang.Object[] newArray(int size) {
                return new TextRecord3[size];
            }
        });
    }

    public java.lang.String text1;
    public java.lang.String text2;
    public java.lang.String text3;
    public java.lang.String text4;
    public java.lang.String text5;
    public java.lang.String text6;
    public java.lang.String text7;
    public java.lang.String text8;

    public TextRecord3() {
        super();
    }

    @Override
    public void parse(JsonWrapper jsonWrapper) throws JSONException {
        super.parse(jsonWrapper);
        // Each key is read independently. {"1":"a","3":"c"} gives text1 "a", text3 "c" and null
        // for the other six fields.
        this.text1 = jsonWrapper.json.optString(java.lang.Integer.toString(1), null);
        this.text2 = jsonWrapper.json.optString(java.lang.Integer.toString(2), null);
        this.text3 = jsonWrapper.json.optString(java.lang.Integer.toString(3), null);
        this.text4 = jsonWrapper.json.optString(java.lang.Integer.toString(4), null);
        this.text5 = jsonWrapper.json.optString(java.lang.Integer.toString(5), null);
        this.text6 = jsonWrapper.json.optString(java.lang.Integer.toString(6), null);
        this.text7 = jsonWrapper.json.optString(java.lang.Integer.toString(7), null);
        this.text8 = jsonWrapper.json.optString(java.lang.Integer.toString(8), null);
    }

    @Override
    public void generate(JsonWrapper jsonWrapper) throws JSONException {
        super.generate(jsonWrapper);
        // Every field is guarded separately. Generating from the parsed example above writes only
        // keys "1" and "3", which parse back to the same state.
        if(this.text1 != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(1), this.text1);
        }

        if(this.text2 != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(2), this.text2);
        }

        if(this.text3 != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(3), this.text3);
        }

        if(this.text4 != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(4), this.text4);
        }

        if(this.text5 != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(5), this.text5);
        }

        if(this.text6 != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(6), this.text6);
        }

        if(this.text7 != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(7), this.text7);
        }

        if(this.text8 != null) {
            jsonWrapper.json.put(java.lang.Integer.toString(8), this.text8);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The Parcel holds eight strings with no keys, so only position identifies each field. The
        // constructor below must read them in exactly this order, or values shift between fields.
        parcel.writeString(this.text1);
        parcel.writeString(this.text2);
        parcel.writeString(this.text3);
        parcel.writeString(this.text4);
        parcel.writeString(this.text5);
        parcel.writeString(this.text6);
        parcel.writeString(this.text7);
        parcel.writeString(this.text8);
    }

    public TextRecord3(android.os.Parcel parcel) {
        super();
        // Reads the eight strings back by position. A null written by writeToParcel comes back as
        // null.
        this.text1 = parcel.readString();
        this.text2 = parcel.readString();
        this.text3 = parcel.readString();
        this.text4 = parcel.readString();
        this.text5 = parcel.readString();
        this.text6 = parcel.readString();
        this.text7 = parcel.readString();
        this.text8 = parcel.readString();
    }

    @Override
    public int describeContents() {
        // None of the fields holds a file descriptor, so the content flags are 0.
        return 0;
    }
}
