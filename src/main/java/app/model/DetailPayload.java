/*
 * Holds a name, a count, a title, an AddressType, two BigDecimal amounts and a note, and moves
 * them between a JSON object keyed by decimal-number strings and an Android Parcel. parse and
 * generate first let BaseJsonEntity handle its part of the same JSON object, then use keys 3
 * through 9. Null fields are left out of the JSON and read back as null. writeToParcel writes the
 * parcel form, and the Parcel constructor reads it back in the same field order.
 */
package app.model;

import android.os.Parcel;

import java.math.BigDecimal;

import org.json.JSONException;

public final class DetailPayload extends BaseJsonEntity implements android.os.Parcelable {
    public java.lang.String name;

    public int count;

    public java.lang.String title;

    public AddressType addressType;

    public BigDecimal amount;

    public BigDecimal rate;

    public java.lang.String note;

    public DetailPayload(){
        super();
    }

    @Override
    public final void parse(JsonCodec jsonCodec) throws JSONException{
        super.parse(jsonCodec);
        // Each key is the decimal text of a field number, so Integer.toString(3) gives "3". A
        // missing key yields null here.
        this.name = jsonCodec.json.optString(java.lang.Integer.toString(3), null);
        // A missing count reads as 0, which cannot be told apart from an explicit zero.
        this.count = jsonCodec.json.optInt(java.lang.Integer.toString(4), 0);
        this.title = jsonCodec.json.optString(java.lang.Integer.toString(5), null);
        // The nested AddressType at key 6 goes through the codec's readEntity, not through the raw
        // json object.
        this.addressType = jsonCodec.readEntity(6,AddressType.class);
        final java.lang.String amountText = jsonCodec.json.optString(java.lang.Integer.toString(7), null);
        // Only a missing key gives null. Text that is not a valid decimal makes the BigDecimal
        // constructor throw NumberFormatException, not JSONException.
        final BigDecimal amount = amountText != null?new BigDecimal(amountText):null;
        this.amount = amount;
        final java.lang.String rateText = jsonCodec.json.optString(java.lang.Integer.toString(8), null);
        this.rate = rateText != null?new BigDecimal(rateText):null;
        this.note = jsonCodec.json.optString(java.lang.Integer.toString(9), null);
    }

    @Override
    public final void generate(JsonCodec jsonCodec) throws JSONException{
        super.generate(jsonCodec);
        final java.lang.String name = this.name;
        if(name != null){
            final java.lang.String nameKey = java.lang.Integer.toString(3);
            jsonCodec.json.put(nameKey,name);
        }

        // count has no null state, so it is always written, even when it is 0.
        final java.lang.String countKey = java.lang.Integer.toString(4);
        final int count = this.count;
        jsonCodec.json.put(countKey,count);
        final java.lang.String title = this.title;
        if(title != null){
            final java.lang.String titleKey = java.lang.Integer.toString(5);
            jsonCodec.json.put(titleKey,title);
        }

        jsonCodec.writeEntity(6,this.addressType);
        final BigDecimal amount = this.amount;
        if(amount != null){
            final java.lang.String amountKey = java.lang.Integer.toString(7);
            // toPlainString avoids exponent form. A value of 1E+3 is written as "1000", and parse
            // reads that back as 1000: equal by compareTo, but with scale 0 instead of -3.
            jsonCodec.json.put(amountKey,amount.toPlainString());
        }

        final BigDecimal rate = this.rate;
        if(rate != null){
            jsonCodec.json.put(java.lang.Integer.toString(8),rate.toPlainString());
        }

        final java.lang.String note = this.note;
        if(note != null){
            jsonCodec.json.put(java.lang.Integer.toString(9),note);
        }
    }

    public final int describeContents(){
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags){
        // Parcel data carries no field names, so these writes must match the reads in the Parcel
        // constructor one for one. If two strings were swapped, each would load into the other's
        // field.
        parcel.writeString(this.name);
        parcel.writeInt(this.count);
        parcel.writeString(this.title);
        parcel.writeParcelable(this.addressType, 0);
        String rateText = null;
        final BigDecimal amount = this.amount;
        String amountText;
        if(amount == null){
            amountText = null;
        }else{
            // Unlike generate, this uses toString, which may keep exponent form such as 1E+3. A
            // null amount is written as a null string.
            amountText = amount.toString();
        }

        parcel.writeString(amountText);
        final BigDecimal rate = this.rate;
        if(rate != null){
            rateText = rate.toString();
        }

        parcel.writeString(rateText);
        parcel.writeString(this.note);
    }

    public static final android.os.Parcelable.Creator<DetailPayload> CREATOR = new android.os.Parcelable.Creator<DetailPayload>() {
        @Override
        public final DetailPayload createFromParcel(Parcel parcel) {
            return new DetailPayload(parcel);
        }

        public final DetailPayload[] newArray(int size) {
            return new DetailPayload[size];
        }
    };

    public DetailPayload(Parcel parcel){
        this();
        this.name = parcel.readString();
        this.count = parcel.readInt();
        this.title = parcel.readString();
        // This class's loader is passed so the parcelable class written by writeParcelable can be
        // resolved on read.
        this.addressType = (AddressType) parcel.readParcelable(this.getClass().getClassLoader());
        this.amount = stringToBigDecimal(parcel.readString());
        this.rate = stringToBigDecimal(parcel.readString());
        this.note = parcel.readString();
    }


}
