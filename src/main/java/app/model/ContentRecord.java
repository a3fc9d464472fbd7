package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import org.json.JSONException;

public class ContentRecord extends BaseJsonModel implements Parcelable {
   public static final Creator<ContentRecord> CREATOR = new Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         return new ContentRecord(parcel);
      }

      @Override
      public final Object[] newArray(int size) {
         return new ContentRecord[size];
      }
   };
   public FolderKind kind;
   public String value;

   @Override
   public void parse(JsonCodec codec) throws JSONException {
      super.parse(codec);
      // JSON keys are the numbers as strings, "1" and "2". A missing value key reads as null.
      this.kind = codec.readEntity(1, FolderKind.class);
      this.value = codec.json.optString(Integer.toString(2), null);
   }

   @Override
   public void generate(JsonCodec codec) throws JSONException {
      super.generate(codec);
      codec.writeEntity(1, this.kind);
      String value = this.value;
      // A null value is left out of the JSON entirely, which parse then reads back as null.
      if(value != null) {
         codec.json.put(Integer.toString(2), value);
      }

   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The field order here must match the Parcel constructor: kind first, then value.
      parcel.writeParcelable(this.kind, 0);
      parcel.writeString(this.value);
   }

   public ContentRecord() {
   }

   public ContentRecord(Parcel parcel) {
      // Reads in the same order writeToParcel writes. The class's own loader is needed to resolve
      // the FolderKind type.
      this.kind = (FolderKind)parcel.readParcelable(this.getClass().getClassLoader());
      this.value = parcel.readString();
   }
}
