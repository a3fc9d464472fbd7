/*
 * Holds seventeen account fields: identifiers, amounts, dates, status values and counters. It
 * copies them between a JSON object and an Android Parcel. JSON keys are the decimal text of field
 * numbers 1 to 17, handled after the base class's fields, and nested values and dates go through
 * JsonWrapper's readObject, readCalendar, putObject and putCalendar. The Parcel form writes the
 * fields in one fixed order that the Parcel constructor reads back field by field. Decimals become
 * strings and dates become epoch milliseconds.
 */
package app.model;

import android.os.Parcel;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

public class SubscriptionRecord
    extends    JsonMessage
    implements android.os.Parcelable
{
        public static final android.os.Parcelable.Creator<SubscriptionRecord> CREATOR = new android.os.Parcelable.Creator()
        {
            @Override
            public final Object createFromParcel(final Parcel p)
            {
                return new SubscriptionRecord (p);
            }
            @Override
            public final Object[] newArray(final int i)
            {
                return new SubscriptionRecord[i];
            }
        };

        /**
         * account, psd2AccountStatus and type go to the Parcel through writeParcelable, so their
         * types must be Parcelable for that call to accept them.
         */
        public AccountRef account;

        public String accountNumber;

        public String accountReference;

        public String label;

        public BigDecimal balance;

        public String currency;

        public Calendar balanceDate;

        public LicenseStatus psd2AccountStatus;

        public int collectionResultCode;

        public BigDecimal numTransactions;

        public Calendar expirationDate;

        public Calendar creationDate;

        public String bankName;

        public int numCollectionsAvailable;

        public Calendar collectionDate;

        public AccountType type;

        public String bic;

        @Override
        public void parse(JsonWrapper r)
            throws JSONException
    {
        super.parse(r);
        account       = r.readObject(1, AccountRef.class);
        accountNumber           = r.write.optString(Integer.toString(2), null);
        accountReference             = r.write.optString(Integer.toString(3), null);
        label            = r.write.optString(Integer.toString(4), null);
        // Decimal amounts travel as JSON strings. The BigDecimal constructor throws
        // NumberFormatException on non-numeric text, and that exception leaves parse because it is
        // unchecked.
        final String balanceText = r.write.optString(Integer.toString(5), null);
        balance            = balanceText != null ? new BigDecimal(balanceText) : null;
        currency         = r.write.optString(Integer.toString(6), null);
        balanceDate        = r.readCalendar(7);
        // readObject is given the target class, so the status and account type come back as
        // LicenseStatus and AccountType values.
        psd2AccountStatus         = r.readObject(8, LicenseStatus.class);
        // collectionResultCode and numCollectionsAvailable fall back to 0, so a missing value and zero look the same after parse.
        collectionResultCode            = r.write.optInt(Integer.toString(9), 0);
        final String numTransactionsText = r.write.optString(Integer.toString(10), null);
        numTransactions              = numTransactionsText != null ? new BigDecimal(numTransactionsText) : null;
        expirationDate       = r.readCalendar(11);
        creationDate        = r.readCalendar(12);
        bankName            = r.write.optString(Integer.toString(13), null);
        numCollectionsAvailable            = r.write.optInt(Integer.toString(14), 0);
        collectionDate          = r.readCalendar(15);
        type = r.readObject(16, AccountType.class);
        bic = r.write.optString(Integer.toString(17), null);
    }

        @Override
        public void generate(JsonWrapper w)
            throws JSONException
    {
        BigDecimal dec;
        String prop;
        super.generate(w);
        w.putObject(1,               account      );

        if ((prop = accountNumber) != null)
        {
            w.write.put(Integer.toString(2), prop);
        }

        if ((prop = accountReference) != null)
        {
            w.write.put(Integer.toString(3), prop);
        }

        if ((prop = label) != null)
        {
            w.write.put(Integer.toString(4), prop);
        }

        if ((dec = balance) != null)
        {
            // toPlainString avoids exponent notation, so a balance of 1E+3 is written as "1000".
            w.write.put(Integer.toString(5), dec.toPlainString());
        }

        if ((prop = currency) != null)
        {
            w.write.put(Integer.toString(6), prop);
        }

        // putCalendar and putObject are called without a null check, so null handling for these
        // fields is left to JsonWrapper.
        w.putCalendar(7,               balanceDate       );
        w.putObject(8,               psd2AccountStatus        );
        // collectionResultCode and numCollectionsAvailable are always written, even when 0.
        w.write.put(Integer.toString(9), collectionResultCode);

        if ((dec = numTransactions) != null)
        {
            w.write.put(Integer.toString(10), dec.toPlainString());
        }

        w.putCalendar(11,               expirationDate      );
        w.putCalendar(12,               creationDate       );

        if ((prop = bankName) != null)
        {
            w.write.put(Integer.toString(13), prop);
        }

        // numCollectionsAvailable is put as a JSON number under key 14, which parse reads back
        // with optInt.
        w.write.put(Integer.toString(14), numCollectionsAvailable);
        w.putCalendar(15,               collectionDate         );
        w.putObject(16, type);
        if ((prop = bic) != null)
        {
            w.write.put(Integer.toString(17), prop);
        }
    }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel pOut, int nFlags)
        {
            BigDecimal bd;
            Calendar cal;
            pOut.writeParcelable(account, 0);
            pOut.writeString(accountNumber);
            pOut.writeString(accountReference);
            pOut.writeString(label);
            // In the Parcel, decimals use toString rather than toPlainString, so 1E+3 is written
            // as "1E+3" and a null amount as a null string.
            pOut.writeString((bd = balance) == null ? null : bd.toString());
            pOut.writeString(currency);
            // A null date is written as 0L, the same value an epoch-zero date produces, so the two
            // cannot be told apart from the Parcel alone.
            pOut.writeLong((cal = balanceDate) == null ? 0L : cal.getTime().getTime());
            pOut.writeParcelable(psd2AccountStatus, 0);
            pOut.writeInt(collectionResultCode);
            pOut.writeString((bd = numTransactions) != null ? bd.toString() : null);
            pOut.writeLong((cal = expirationDate) == null ? 0L : cal.getTime().getTime());
            pOut.writeLong((cal = creationDate) == null ? 0L : cal.getTime().getTime());
            pOut.writeString(bankName);
            pOut.writeInt(numCollectionsAvailable);
            pOut.writeLong((cal = collectionDate) != null ? cal.getTime().getTime() : 0L);
            // The order of these writes is the Parcel format. Adding, removing or moving a field
            // needs the same change in the Parcel constructor, or every later field is read from
            // the wrong slot.
            pOut.writeParcelable(type, 0);
            pOut.writeString(bic);
        }


    public SubscriptionRecord()
        {}


    public SubscriptionRecord(Parcel pIn)
        {
            // Nested parcelables are read with this class's loader, to match the writeParcelable
            // calls above.
            account       = pIn.readParcelable(getClass().getClassLoader());
            accountNumber           = pIn.readString();
            accountReference             = pIn.readString();
            label            = pIn.readString();
            // Amount text and epoch millis are turned back by stringToBigDecimal and
            // longToCalendar, in the same order they were written.
            balance            = stringToBigDecimal(pIn.readString());
            currency         = pIn.readString();
            balanceDate        = longToCalendar(pIn.readLong());
            // Through the LicenseStatus creator, an unknown ordinal yields a null psd2AccountStatus.
            psd2AccountStatus         = pIn.readParcelable(getClass().getClassLoader());
            collectionResultCode            = pIn.readInt();
            numTransactions              = stringToBigDecimal(pIn.readString());
            expirationDate       = longToCalendar(pIn.readLong());
            creationDate        = longToCalendar(pIn.readLong());
            bankName            = pIn.readString();
            numCollectionsAvailable            = pIn.readInt();
            collectionDate          = longToCalendar(pIn.readLong());
            type = pIn.readParcelable(getClass().getClassLoader());
            bic = pIn.readString();
        }
}
