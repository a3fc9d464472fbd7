/*
 * Describes an account by id, name, number and balance, mapping them to JSON keys 1 to 4 and to a
 * Parcel. The balance is a BigDecimal kept as text in both forms, so it never passes through a
 * double.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.json.JSONException;

public class LinkedAccount extends BaseJsonModel implements Parcelable {

	public int id;
	public String name;
	public String number;
	public BigDecimal balance;

	@Override
	public void parse(JsonCodec codec) throws JSONException {
		super.parse(codec);
		this.id = codec.json.optInt(Integer.toString(1), 0);
		this.name = codec.json.optString(Integer.toString(2), null);
		this.number = codec.json.optString(Integer.toString(3), null);
		// The balance arrives as a string and goes to the BigDecimal constructor, which throws
		// NumberFormatException on text that is not a number.
		String balanceText = codec.json.optString(Integer.toString(4), null);
		this.balance = balanceText != null ? new BigDecimal(balanceText) : null;
	}

	@Override
	public void generate(JsonCodec codec) throws JSONException {
		super.generate(codec);
		// The id is always written, so an id of 0 and a missing key 1 parse to the same value.
		codec.json.put(Integer.toString(1), this.id);
		if (this.name != null) codec.json.put(Integer.toString(2), this.name);
		if (this.number != null) codec.json.put(Integer.toString(3), this.number);
		// toPlainString avoids exponent notation, so a balance of 1E+3 is written as "1000".
		if (this.balance != null) codec.json.put(Integer.toString(4), this.balance.toPlainString());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeString(this.number);
		// toString may use exponent form such as "1E+3". The constructor hands this text, or null,
		// to stringToBigDecimal.
		dest.writeString(this.balance == null ? null : this.balance.toString());
	}

	public LinkedAccount() {
	}

	public LinkedAccount(Parcel in) {
		this.id = in.readInt();
		this.name = in.readString();
		this.number = in.readString();
		this.balance = stringToBigDecimal(in.readString());
	}

	public static final Creator<LinkedAccount> CREATOR = new Creator<LinkedAccount>() {

		@Override
		public LinkedAccount createFromParcel(Parcel source) {
			return new LinkedAccount(source);
		}

		@Override
		public LinkedAccount[] newArray(int size) {
			return new LinkedAccount[size];
		}
	};
}
