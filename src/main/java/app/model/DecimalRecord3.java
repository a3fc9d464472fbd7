/*
 * Maps two decimal amounts and two strings between a JSON object keyed by the numbers 3 to 6 and
 * an Android Parcel. parse and generate first hand the codec to the superclass for its own keys,
 * then handle these four. writeToParcel and the Parcel constructor must use the same four-string
 * order.
 */
package app.model;

import android.os.Parcel;

import java.math.BigDecimal;

import org.json.JSONException;

/**
 * Stores two BigDecimal values with associated text fields.
 * <p><b>Field structure:</b></p>
 * <ul>
 *   <li>3 - Decimal value</li>
 *   <li>4 - Secondary decimal value</li>
 *   <li>5 - Text field</li>
 *   <li>6 - Note</li>
 * </ul>
 *
 */
public class DecimalRecord3 extends BaseJsonEntity
		implements android.os.Parcelable {

	/** Primary decimal value. */
	public BigDecimal decimalValue;
	/** Secondary decimal value. */
	public BigDecimal secondDecimalValue;
	/** Text field. */
	public String text;
	/** Note field. */
	public String note;

	@Override
	public void parse (final JsonCodec genericJsonParser)
			throws JSONException {
		super.parse(genericJsonParser);

		// A missing key yields null rather than an empty string, so an absent amount stays null; a
		// present but non-numeric string makes the BigDecimal constructor throw
		// NumberFormatException.
		final String toBigDecimal =
				genericJsonParser.json.optString(Integer.toString(3), null);
		this.decimalValue =
				toBigDecimal != null ? new BigDecimal(toBigDecimal) : null;

		final String toBigDecimal1 =
				genericJsonParser.json.optString(Integer.toString(4), null);
		this.secondDecimalValue =
				toBigDecimal1 != null ? new BigDecimal(toBigDecimal1) : null;

		this.text =
				genericJsonParser.json.optString(Integer.toString(5), null);
		this.note =
				genericJsonParser.json.optString(Integer.toString(6), null);
	}

	@Override
	public void generate (final JsonCodec jrb) throws JSONException {
		super.generate(jrb);

		// Null fields are left out instead of written, so parse reads them back as null.
		// toPlainString avoids exponent notation: a value built from "1E+3" is written as "1000".
		if (this.decimalValue != null) {
			jrb.json
					.put(Integer.toString(3), this.decimalValue.toPlainString());
		}
		if (this.secondDecimalValue != null) {
			jrb.json.put(Integer.toString(4),
					this.secondDecimalValue.toPlainString());
		}
		if (this.text != null) {
			jrb.json.put(Integer.toString(5), this.text);
		}
		if (this.note != null) {
			jrb.json.put(Integer.toString(6), this.note);
		}
	}

	@Override
	public int describeContents () {
		return 0;
	}

	@Override
	public void writeToParcel (final Parcel dest,
	                           final int flags) {
		// toString may produce exponent form such as "1E+3", which BigDecimal's String constructor
		// parses back to the same value and scale.
		dest.writeString(
				this.decimalValue == null ? null : this.decimalValue.toString());
		dest.writeString(this.secondDecimalValue == null ? null
				: this.secondDecimalValue.toString());
		dest.writeString(this.text);
		dest.writeString(this.note);
	}

	/**
	 * Creator for creating instances.
	 */
	public static final Creator<DecimalRecord3> CREATOR =
			new Creator<DecimalRecord3>() {
			    @Override
			    public DecimalRecord3 createFromParcel (final Parcel in) {
				    return new DecimalRecord3(in);
			    }

			    @Override
			    public DecimalRecord3 [] newArray (final int size) {
				    return new DecimalRecord3[size];
			    }
		    };

	/**
	 * Create empty record.
	 */
	public DecimalRecord3 () {}

	/**
	 * Create record from parcel.
	 *
	 * @param in the parcel
	 */
	public DecimalRecord3 (final Parcel in) {
		// Reads primary, secondary, text, note in exactly writeToParcel's order; reordering either
		// side shifts every field.
		this.decimalValue = stringToBigDecimal(in.readString());
		this.secondDecimalValue = stringToBigDecimal(in.readString());
		this.text = in.readString();
		this.note = in.readString();
	}
}
