/*
 * Carries one integer and nine strings and mirrors them between a JSON object, under keys 1
 * through 10, and an Android Parcel. parse and generate call the superclass first and then handle
 * each field under its numbered key. writeToParcel and the Parcel constructor move the same ten
 * fields in the same order, and the two must stay matched.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;

public class CardRecord extends BaseJsonModel implements Parcelable {
  private int number;
  private String text2;
  private String text3;
  private String keyGenerator;
  private String text5;
  private String text6;
  private String chartScale;
  private String text8;
  private String text9;
  private String text10;


  @Override
  public void parse(JsonCodec jsonCodec) throws JSONException {
    super.parse(jsonCodec);

    // Key 1 defaults to 0 when absent, and each string defaults to null. optString turns a
    // non-string JSON value into text, so a number 42 under key 4 makes keyGenerator "42".
    number = jsonCodec.json.optInt(Integer.toString(1), 0);
    text2 = jsonCodec.json.optString(Integer.toString(2), null);
    text3 = jsonCodec.json.optString(Integer.toString(3), null);
    keyGenerator = jsonCodec.json.optString(Integer.toString(4), null);
    text5 = jsonCodec.json.optString(Integer.toString(5), null);
    text6 = jsonCodec.json.optString(Integer.toString(6), null);
    chartScale = jsonCodec.json.optString(Integer.toString(7), null);
    text8 = jsonCodec.json.optString(Integer.toString(8), null);
    text9 = jsonCodec.json.optString(Integer.toString(9), null);
    text10 = jsonCodec.json.optString(Integer.toString(10), null);

  }

  @Override
  public void generate(JsonCodec jsonCodec) throws JSONException {
    super.generate(jsonCodec);

    // The number is always emitted, but null strings are omitted, so parsing this output sets
    // those fields back to null through the parse defaults.
    jsonCodec.json.put(Integer.toString(1), number);
    if (text2 != null) jsonCodec.json.put(Integer.toString(2), text2);
    if (text3 != null) jsonCodec.json.put(Integer.toString(3), text3);
    if (keyGenerator != null) jsonCodec.json.put(Integer.toString(4), keyGenerator);
    if (text5 != null) jsonCodec.json.put(Integer.toString(5), text5);
    if (text6 != null) jsonCodec.json.put(Integer.toString(6), text6);
    if (chartScale != null) jsonCodec.json.put(Integer.toString(7), chartScale);
    if (text8 != null) jsonCodec.json.put(Integer.toString(8), text8);
    if (text9 != null) jsonCodec.json.put(Integer.toString(9), text9);
    if (text10 != null) jsonCodec.json.put(Integer.toString(10), text10);

  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Strings may be null here, and readString in the Parcel constructor returns them as null.
    dest.writeInt(this.number);
    dest.writeString(this.text2);
    dest.writeString(this.text3);
    dest.writeString(this.keyGenerator);
    dest.writeString(this.text5);
    dest.writeString(this.text6);
    dest.writeString(this.chartScale);
    dest.writeString(this.text8);
    dest.writeString(this.text9);
    dest.writeString(this.text10);

  }

  @Override
  public int describeContents() {
    return 0;
  }


  /**
   * An anonymous creator that Android finds through this field; createFromParcel delegates to the
   * Parcel constructor.
   */
  public static final Parcelable.Creator<CardRecord> CREATOR =
          new Parcelable.Creator<CardRecord>() {

            @Override
            public final CardRecord createFromParcel(final Parcel in) {
              return new CardRecord(in);
            }

            @Override
            public final CardRecord[] newArray(final int size) {
              // Elements start as null for the caller to fill.
              CardRecord[] records = new CardRecord[size];

              return records;
            }
          };

  public CardRecord() {
  }

  public CardRecord(
          final Parcel in
  ) {
    super();

    // Each read must follow writeToParcel's order: a Parcel has no field names, so reading two
    // strings in swapped order would silently exchange their values.
    this.number = in.readInt();
    this.text2 = in.readString();
    this.text3 = in.readString();
    this.keyGenerator = in.readString();
    this.text5 = in.readString();
    this.text6 = in.readString();
    this.chartScale = in.readString();
    this.text8 = in.readString();
    this.text9 = in.readString();
    this.text10 = in.readString();

  }
}
