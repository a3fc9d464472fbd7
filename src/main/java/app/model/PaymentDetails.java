/*
 * Holds the fields of a payment and sends part of them through a Parcel. writeToParcel and the
 * private Parcel constructor share one order: account type, account holder, bank code, status,
 * amount, limit, enabled flag. The remaining fields are not written, so a copy rebuilt from a
 * parcel has them null or false.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class PaymentDetails implements Parcelable {

    public static final Parcelable.Creator<PaymentDetails> CREATOR =
            new Parcelable.Creator<PaymentDetails>() {

                @SuppressWarnings("unused")
                public final PaymentDetails createFromParcel(Parcel parcel) {
                    return new PaymentDetails(parcel, (byte) 0);
                }

                @SuppressWarnings("unused")
                public final PaymentDetails[] newArray(int i) {
                    return new PaymentDetails[i];
                }
            };
    public AccountType accountType;

    public boolean active;

    public String bankCode;

    public IdentificationFragment.IdentificationMethod status;

    public BigDecimal amount;

    public BigDecimal limit;

    public boolean enabled;

    public String identifier, code, reference, description, secureParameter, currency, frequency;

    public String sourceAccount, sourceName, targetAccount, targetName;

    public Calendar startDate, endDate, executionDate, expirationDate;

    @SuppressWarnings("unused")
    PaymentDetails(Parcel parcel, byte b) {
        this(parcel);
    }

    public PaymentDetails() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.accountType, 0);
        parcel.writeString(this.accountHolder);
        parcel.writeString(this.bankCode);
        IdentificationFragment.IdentificationMethod statusValue = this.status;
        // A null status is written as -1 and any other status as its ordinal, which the reader
        // uses as an index into values(), so the enum's constant order must be the same on both
        // sides.
        parcel.writeInt(statusValue != null ? statusValue.ordinal() : -1);
        BigDecimal amountValue = this.amount;
        // BigDecimal travels as its string form, which keeps the scale: 12.50 reads back as 12.50,
        // not 12.5; null stays null.
        parcel.writeString(amountValue != null ? amountValue.toString() : null);
        BigDecimal limitValue = this.limit;
        parcel.writeString(limitValue != null ? limitValue.toString() : null);
        // The boolean goes as 1 or 0, and only 1 reads back as true.
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public String accountHolder;

    private PaymentDetails(Parcel parcel) {
        // Must read in exactly the write order; a shift would hand one field another field's data.
        this.accountType = (AccountType) parcel.readParcelable(getClass().getClassLoader());
        this.accountHolder = parcel.readString();
        this.bankCode = parcel.readString();
        int readInt = parcel.readInt();
        this.status = readInt != -1 ? IdentificationFragment.IdentificationMethod.values()[readInt] : null;
        String amountString = parcel.readString();
        this.amount = amountString != null ? new BigDecimal(amountString) : null;
        String limitString = parcel.readString();
        this.limit = limitString != null ? new BigDecimal(limitString) : null;
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
