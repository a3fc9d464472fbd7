/*
 * Converts a signing-request header, a string and a list of payloads between JSON and a Parcel.
 * The nested header and list pass through JsonCodec's static readObject and readList as a raw
 * sub-object and sub-array, and leave through writeObject and writeList. On the parcel they use
 * writeParcelable and writeTypedList.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * finalChallenge is null after parse when its key is absent; header and assertions depend on what
 * readObject and readList do with a null input.
 */
public class Invoice extends BaseJsonModel implements Parcelable {

  public SigningRequest header;
  public java.lang.String finalChallenge;
  public java.util.List<ContainerPayload> assertions;

  @Override
  public void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    // optJSONObject returns null when key "1" is missing or holds something other than an object,
    // and in that case readObject receives null.
    this.header = JsonCodec.readObject(codec.json.optJSONObject(java.lang.Integer.toString(REQUEST)), SigningRequest.class);
    this.finalChallenge = codec.json.optString(java.lang.Integer.toString(REFERENCE), null);
    // Likewise, optJSONArray yields null when the "3" value is missing or is not an array.
    this.assertions = JsonCodec.readList(codec.json.optJSONArray(java.lang.Integer.toString(PAYLOADS)), ContainerPayload.class);
  }

  @Override
  public void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    codec.writeObject(REQUEST, this.header);
    if (this.finalChallenge != null) {
      codec.json.put(java.lang.Integer.toString(REFERENCE), this.finalChallenge);
    }
    // A null list is left out of the JSON entirely rather than written as an empty array.
    if (this.assertions != null) {
      codec.json.put(java.lang.Integer.toString(PAYLOADS), JsonCodec.writeList(this.assertions));
    }
  }

  public static final int REQUEST = 1;
  public static final int REFERENCE = 2;
  public static final int PAYLOADS = 3;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.header, 0);
    dest.writeString(this.finalChallenge);
    // writeTypedList marks a null list so that createTypedArrayList returns null; a non-null list
    // comes back with the same length and order.
    dest.writeTypedList(this.assertions);
  }

  public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {

    @Override
    public Invoice createFromParcel(Parcel parcel) {
      return new Invoice(parcel);
    }

    @Override
    public Invoice[] newArray(int size) {
      return new Invoice[size];
    }
  };

  public Invoice() {
  }

  public Invoice(Parcel parcel) {
    this.header = parcel.readParcelable(getClass().getClassLoader());
    this.finalChallenge = parcel.readString();
    this.assertions = parcel.createTypedArrayList(ContainerPayload.CREATOR);
  }
}
