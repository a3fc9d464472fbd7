/*
 * Transaction kinds, each holding a string value equal to its constant name, parcelled by ordinal
 * rather than by that string.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum TransactionType implements Parcelable {
    UNKNOWN("UNKNOWN"),

    DEBIT("DEBIT"),
    ATM("ATM"),
    TRANSFER("TRANSFER"),
    CARDPAYMENT("CARDPAYMENT"),
    INCASSO("INCASSO"),
    ANNOUNCEMENT("ANNOUNCEMENT"),

    NOT_SUPPORTED_BY_APP("NOT_SUPPORTED_BY_APP");

    public static final Creator<TransactionType> CREATOR = new Creator<TransactionType>() {
        @Override
        public TransactionType createFromParcel(final Parcel in) {
            final int value = in.readInt();
            // Reads the ordinal written by writeToParcel, so 3 gives TRANSFER, and a negative or
            // too-large int gives null. Reordering the constants therefore changes what an
            // existing parcel decodes to.
            return value >= 0 && value < values().length ? values()[value] : null;
        }
        @Override
        public TransactionType[] newArray(final int size) {
            return new TransactionType[size];
        }
    };

    public final String value;

    TransactionType(final String value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel destination, final int flags) {
        destination.writeInt(this.ordinal());
    }

}
