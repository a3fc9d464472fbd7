/*
 * Maps a detail entry (name, bank type, description, reference) to and from JSON and an Android
 * Parcel. parse and generate let the base entity go first, then use the string keys "3" to "6".
 * writeToParcel and the Parcel constructor must keep one shared field order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public final class DetailRecord extends BaseJsonEntity implements Parcelable {
   public static final Creator<DetailRecord> CREATOR = new Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new DetailRecord(parcel);
      }

      @Override
      public final Object[] newArray(int size) {
         return new DetailRecord[size];
      }
   };
   public BankType bankType;
   public String description;
   public String name;
   public String reference;

   @Override
   public final void parse(JsonCodec codec) throws JSONException {
      super.parse(codec);
      // Keys 3, 5 and 6 hold plain strings, and a missing key leaves the field null.
      this.name = codec.json.optString(Integer.toString(3), null);
      this.bankType = codec.readEntity(4, BankType.class);
      this.description = codec.json.optString(Integer.toString(5), null);
      this.reference = codec.json.optString(Integer.toString(6), null);
   }

   @Override
   public final void generate(JsonCodec codec) throws JSONException {
      super.generate(codec);
      String value = this.name;
      // Null strings are left out of the JSON, so parse reads them back as null.
      if(value != null) {
         codec.json.put(Integer.toString(3), value);
      }

      codec.writeEntity(4, this.bankType);
      value = this.description;
      if(value != null) {
         codec.json.put(Integer.toString(5), value);
      }

      value = this.reference;
      if(value != null) {
         codec.json.put(Integer.toString(6), value);
      }

   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The Parcel constructor reads fields in this order, so changing one side alone shifts every
      // later field.
      parcel.writeString(this.name);
      parcel.writeParcelable(this.bankType, 0);
      parcel.writeString(this.description);
      parcel.writeString(this.reference);
   }

   public DetailRecord() {
   }

   public DetailRecord(Parcel parcel) {
      this.name = parcel.readString();
      this.bankType = (BankType)parcel.readParcelable(this.getClass().getClassLoader());
      this.description = parcel.readString();
      this.reference = parcel.readString();
   }
}
