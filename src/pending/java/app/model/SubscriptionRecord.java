package app.model;

import android.os.Parcel;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONException;

/**
 * The JSON form uses keys "1" to "15". The parcel form relies on writeToParcel and the Parcel
 * constructor using the same order.
 */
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

        public AccountRef account;

        public String name;

        public String code;

        public String label;

        public BigDecimal price;

        public String currency;

        public Calendar startDate;

        public LicenseStatus status;

        public int count;

        public BigDecimal fee;

        public Calendar expiryDate;

        public Calendar renewDate;

        public String token;

        public int level;

        public Calendar endDate;

        @Override
        public void parse(JsonWrapper r)
            throws JSONException
    {
        super.parse(r);
        account       = r.readObject(1, AccountRef.class);
        name           = r.write.optString(Integer.toString(2), null);
        code             = r.write.optString(Integer.toString(3), null);
        label            = r.write.optString(Integer.toString(4), null);
        // Amounts travel as text. new BigDecimal keeps the scale, so "9.99" has scale 2, and it
        // throws NumberFormatException on non-decimal text, which ends the parse.
        final String priceText = r.write.optString(Integer.toString(5), null);
        price            = priceText != null ? new BigDecimal(priceText) : null;
        currency         = r.write.optString(Integer.toString(6), null);
        startDate        = r.readCalendar(7);
        status         = r.readObject(8, LicenseStatus.class);
        // count and level fall back to 0, so a missing value and zero look the same after parse.
        count            = r.write.optInt(Integer.toString(9), 0);
        final String feeText = r.write.optString(Integer.toString(10), null);
        fee              = feeText != null ? new BigDecimal(feeText) : null;
        expiryDate       = r.readCalendar(11);
        renewDate        = r.readCalendar(12);
        token            = r.write.optString(Integer.toString(13), null);
        level            = r.write.optInt(Integer.toString(14), 0);
        endDate          = r.readCalendar(15);
    }

        @Override
        public void generate(JsonWrapper w)
            throws JSONException
    {
        BigDecimal dec;
        String prop;
        super.generate(w);
        w.putObject(1,               account      );

        if ((prop = name) != null)
        {
            w.write.put(Integer.toString(2), prop);
        }

        if ((prop = code) != null)
        {
            w.write.put(Integer.toString(3), prop);
        }

        if ((prop = label) != null)
        {
            w.write.put(Integer.toString(4), prop);
        }

        if ((dec = price) != null)
        {
            // toPlainString avoids exponent form: a value of 1E+3 is written as "1000".
            w.write.put(Integer.toString(5), dec.toPlainString());
        }

        if ((prop = currency) != null)
        {
            w.write.put(Integer.toString(6), prop);
        }

        w.putCalendar(7,               startDate       );
        w.putObject(8,               status        );
        // count and level are always written, even when 0.
        w.write.put(Integer.toString(9), count);

        if ((dec = fee) != null)
        {
            w.write.put(Integer.toString(10), dec.toPlainString());
        }

        w.putCalendar(11,               expiryDate      );
        w.putCalendar(12,               renewDate       );

        if ((prop = token) != null)
        {
            w.write.put(Integer.toString(13), prop);
        }

        w.write.put(Integer.toString(14), level);
        w.putCalendar(15,               endDate         );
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
            // This order must match SubscriptionRecord(Parcel) field for field.
            pOut.writeParcelable(account, 0);
            pOut.writeString(name);
            pOut.writeString(code);
            pOut.writeString(label);
            // toString may give exponent form such as "1E+3", unlike the JSON path.
            pOut.writeString((bd = price) == null ? null : bd.toString());
            pOut.writeString(currency);
            // Dates are stored as epoch milliseconds, so the time zone is not kept. A null date is
            // written as 0, the same as the epoch instant.
            pOut.writeLong((cal = startDate) == null ? 0L : cal.getTime().getTime());
            pOut.writeParcelable(status, 0);
            pOut.writeInt(count);
            pOut.writeString((bd = fee) != null ? bd.toString() : null);
            pOut.writeLong((cal = expiryDate) == null ? 0L : cal.getTime().getTime());
            pOut.writeLong((cal = renewDate) == null ? 0L : cal.getTime().getTime());
            pOut.writeString(token);
            pOut.writeInt(level);
            pOut.writeLong((cal = endDate) != null ? cal.getTime().getTime() : 0L);
        }


    public SubscriptionRecord()
        {}


    public SubscriptionRecord(Parcel pIn)
        {
            // Reads mirror writeToParcel's order. The class loader of this class is used to build
            // AccountRef and LicenseStatus.
            account       = pIn.readParcelable(getClass().getClassLoader());
            name           = pIn.readString();
            code             = pIn.readString();
            label            = pIn.readString();
            price            = stringToBigDecimal(pIn.readString());
            currency         = pIn.readString();
            startDate        = longToCalendar(pIn.readLong());
            // Through the LicenseStatus creator, an unknown ordinal yields a null status.
            status         = pIn.readParcelable(getClass().getClassLoader());
            count            = pIn.readInt();
            fee              = stringToBigDecimal(pIn.readString());
            expiryDate       = longToCalendar(pIn.readLong());
            renewDate        = longToCalendar(pIn.readLong());
            token            = pIn.readString();
            level            = pIn.readInt();
            endDate          = longToCalendar(pIn.readLong());
        }
}
