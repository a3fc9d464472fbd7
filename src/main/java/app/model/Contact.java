/*
 * Serializes a bank type, an address and a rank to JSON under keys "3", "4" and "5" after the
 * superclass's own fields, and to a Parcel in the same three-field order. Key numbering starts at
 * 3 here, as it does in the other BaseJsonEntity subclasses.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Contact extends BaseJsonEntity implements Parcelable {

  public BankType bankType;
  public java.lang.String address;
  public int rank;

  @Override
  public final void parse(JsonCodec codec) throws org.json.JSONException {
    super.parse(codec);
    // readModel takes the int constant itself, while the direct json calls use its string form;
    // for example, RANK 5 becomes key "5".
    this.bankType = codec.readModel(BANK_TYPE, BankType.class);
    this.address = codec.json.optString(java.lang.Integer.toString(ADDRESS), null);
    this.rank = codec.json.optInt(java.lang.Integer.toString(RANK), 0);
  }

  @Override
  public final void generate(JsonCodec codec) throws org.json.JSONException {
    super.generate(codec);
    codec.writeModel(BANK_TYPE, this.bankType);
    // A null address is left out of the JSON, and parse reads the absent key back as null.
    if (this.address != null) {
      codec.json.put(java.lang.Integer.toString(ADDRESS), this.address);
    }
    int rank = this.rank;
    codec.json.put(java.lang.Integer.toString(RANK), rank);
  }

  public static final int BANK_TYPE = 3;
  public static final int ADDRESS = 4;
  public static final int RANK = 5;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.bankType, 0);
    dest.writeString(this.address);
    dest.writeInt(this.rank);
  }

  public static final Creator<Contact> CREATOR = new Creator<Contact>() {

    @Override
    public Contact createFromParcel(Parcel parcel) {
      return new Contact(parcel);
    }

    @Override
    public Contact[] newArray(int size) {
      return new Contact[size];
    }
  };

  public Contact() {
  }

  /**
   * Reads in writeToParcel's order: bankType, address, then rank. writeToParcel writes only these
   * three fields.
   */
  public Contact(Parcel parcel) {
    this.bankType = parcel.readParcelable(getClass().getClassLoader());
    this.address = parcel.readString();
    this.rank = parcel.readInt();
  }
}
