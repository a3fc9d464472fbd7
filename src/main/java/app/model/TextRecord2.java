package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

/**
 * Thirteen optional strings stored under JSON keys "3" to "15" and written to a parcel in that
 * same key order. Only these fields go into the parcel; state handled by the superclass parse and
 * generate is not written there.
 */
public final class TextRecord2 extends BaseJsonEntity implements Parcelable {

    private static final class ClassCreator
            implements Parcelable.Creator<TextRecord2> {

        @Override
        public final TextRecord2 createFromParcel(
                final Parcel in
        ) {
            return new TextRecord2(in);
        }

        @Override
        public final TextRecord2[] newArray(
                final int size
        ) {
            TextRecord2[] records = new TextRecord2[size];
            return records;
        }
    }

    public static final Parcelable.Creator<TextRecord2> CREATOR =
            new TextRecord2.ClassCreator();

    public String text3;
    public String text4;
    public String text5;
    public String text6;
    public String text7;
    public String text8;
    public String chartScale;
    public String text10;
    public String text11;
    public String keyGenerator;
    public String text13;
    public String text14;
    public String text15;

    @Override
    public final void parse(
            final JsonCodec jsonCodec
    ) throws JSONException {
        super.parse(jsonCodec);

        // A missing key leaves the field null rather than an empty string, and generate relies on
        // that null to omit the key again.
        text3 = jsonCodec.json.optString(Integer.toString(3), null);
        text4 = jsonCodec.json.optString(Integer.toString(4), null);
        text5 = jsonCodec.json.optString(Integer.toString(5), null);
        text6 = jsonCodec.json.optString(Integer.toString(6), null);

        text7 = jsonCodec.json.optString(Integer.toString(7), null);
        text8 = jsonCodec.json.optString(Integer.toString(8), null);
        // chartScale sits at key "9" and keyGenerator at key "12". Unlike the other fields, their
        // names do not follow the key numbers.
        chartScale = jsonCodec.json.optString(Integer.toString(9), null);
        text10 = jsonCodec.json.optString(Integer.toString(10), null);
        text11 = jsonCodec.json.optString(Integer.toString(11), null);
        keyGenerator = jsonCodec.json.optString(Integer.toString(12), null);
        text13 = jsonCodec.json.optString(Integer.toString(13), null);
        text14 = jsonCodec.json.optString(Integer.toString(14), null);
        text15 = jsonCodec.json.optString(Integer.toString(15), null);
    }

    @Override
    public final void generate(
            final JsonCodec jsonCodec
    ) throws JSONException {
        super.generate(jsonCodec);

        // Null fields are left out of the JSON, so a parse followed by generate reproduces the
        // same set of keys.
        if (null != text3) {
            jsonCodec.json.put(Integer.toString(3), text3);
        }

        if (null != text4) {
            jsonCodec.json.put(Integer.toString(4), text4);
        }

        if (null != text5) {
            jsonCodec.json.put(Integer.toString(5), text5);
        }

        if (null != text6) {
            jsonCodec.json.put(Integer.toString(6), text6);
        }

        if (null != text7) {
            jsonCodec.json.put(Integer.toString(7), text7);
        }

        if (null != text8) {
            jsonCodec.json.put(Integer.toString(8), text8);
        }

        if (null != chartScale) {
            jsonCodec.json.put(Integer.toString(9), chartScale);
        }

        if (null != text10) {
            jsonCodec.json.put(Integer.toString(10), text10);
        }

        if (null != text11) {
            jsonCodec.json.put(Integer.toString(11), text11);
        }

        if (null != keyGenerator) {
            jsonCodec.json.put(Integer.toString(12), keyGenerator);
        }

        if (null != text13) {
            jsonCodec.json.put(Integer.toString(13), text13);
        }

        if (null != text14) {
            jsonCodec.json.put(Integer.toString(14), text14);
        }

        if (null != text15) {
            jsonCodec.json.put(Integer.toString(15), text15);
        }
    }

    // IMPLEMENTING PARCELABLE

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(
            final Parcel dest,
            final int flags
    ) {
        // The Parcel constructor must read in exactly this write order, because moving one line
        // shifts every later field. writeString accepts null, and readString gives null back.
        dest.writeString(this.text3);
        dest.writeString(this.text4);
        dest.writeString(this.text5);
        dest.writeString(this.text6);
        dest.writeString(this.text7);
        dest.writeString(this.text8);
        dest.writeString(this.chartScale);
        dest.writeString(this.text10);
        dest.writeString(this.text11);
        dest.writeString(this.keyGenerator);
        dest.writeString(this.text13);
        dest.writeString(this.text14);
        dest.writeString(this.text15);
    }

    public TextRecord2() {
        super();
    }

    public TextRecord2(
            final Parcel in
    ) {
        super();

        // Reads the same thirteen fields in the same order as writeToParcel.
        this.text3 = in.readString();
        this.text4 = in.readString();
        this.text5 = in.readString();
        this.text6 = in.readString();
        this.text7 = in.readString();
        this.text8 = in.readString();
        this.chartScale = in.readString();
        this.text10 = in.readString();
        this.text11 = in.readString();
        this.keyGenerator = in.readString();
        this.text13 = in.readString();
        this.text14 = in.readString();
        this.text15 = in.readString();
    }

}
