/*
 * Carries a profile or payment record between screens as a Parcelable and exposes it through the
 * SessionData interface. The Parcel constructor and writeToParcel must read and write fields in
 * exactly the same order and types, since a Parcel has no field names. The twenty-one order and
 * transfer strings travel together as one string array that is read back by index. The interface
 * methods map onto a few fields, such as getId and setKey onto token or getIndex and setNumber
 * onto version, while the rest return fixed null, false, 0 or -1 values or ignore their argument.
 */
package app.model;

import android.os.Parcel;

import java.math.BigDecimal;
import java.util.Calendar;

public class ProfileRecord2 implements SessionData {
    public String id;
    public BigDecimal amount;
    public String currency;

    public String iban;
    public String bic;

    public String firstName;
    public String lastName;
    public String street;
    public String postalCode;

    public Calendar birthDate;
    public boolean active;

    public AttachmentRecord3 status;
    public String notes;
    public String reference;
    public String label;
    public String memo;
    /**
     * Stays -1 until setNumber or a Parcel sets it; getIndex reports it.
     */
    public int version = -1;
    public String token;
    public String extra;

    // The iDEAL order and result the record carries between screens
    public String actionId;
    public String transactionId;
    public String entranceCode;
    public String issuerId;
    public String purchaseId;
    public String merchantAccountNumber;
    public String merchantReturnUrl;
    public String legalName;
    public String tradeName;
    public String consumerName;
    public String consumerIban;
    public String consumerBic;
    public String name;
    public String description;
    public String detail;
    public String fromAccount;
    public String fromName;
    public String toAccount;
    public String toName;
    public boolean toAccountFormat;
    public Calendar date;
    public Calendar createTimestampAcquirer;
    public String launchTarget;
    public String launchData;
    public boolean launchFlag;


    public ProfileRecord2() {}

    public ProfileRecord2(Parcel in) {
        id = in.readString();
        String amountString = in.readString();
        // A null amount was written as a null string and comes back null; otherwise the decimal
        // string is parsed back unchanged, including its scale.
        amount = amountString != null ? new BigDecimal(amountString) : null;
        currency = in.readString();
        iban = in.readString();
        bic = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        street = in.readString();
        // Read as epoch milliseconds; a null birthDate was written as 0, so what comes back here
        // for it depends on ParcelUtils.toCalendar.
        birthDate = ParcelUtils.toCalendar(in.readLong());
        postalCode = in.readString();
        // The class loader of this class is used to load the class of the nested Parcelable.
        status = in.readParcelable(getClass().getClassLoader());
        // Booleans travel as a single byte: 1 for true, 0 for false, and any non-zero byte reads
        // as true.
        active = in.readByte() != 0;
        notes = in.readString();
        reference = in.readString();
        label = in.readString();
        memo = in.readString();
        this.version = in.readInt();
        token = in.readString();
        extra = in.readString();
        // The array must hold at least 21 entries; index n here matches position n in the array
        // writeToParcel builds, so adding a string means changing both lists at the same place.
        String[] texts = in.createStringArray();
        actionId = texts[0];
        transactionId = texts[1];
        entranceCode = texts[2];
        issuerId = texts[3];
        purchaseId = texts[4];
        merchantAccountNumber = texts[5];
        merchantReturnUrl = texts[6];
        legalName = texts[7];
        tradeName = texts[8];
        consumerName = texts[9];
        consumerIban = texts[10];
        consumerBic = texts[11];
        name = texts[12];
        description = texts[13];
        detail = texts[14];
        fromAccount = texts[15];
        fromName = texts[16];
        toAccount = texts[17];
        toName = texts[18];
        launchTarget = texts[19];
        launchData = texts[20];
        // These trailing fields come after the array in both methods; moving one on only one side
        // shifts every later read.
        toAccountFormat = in.readByte() != 0;
        launchFlag = in.readByte() != 0;
        date = ParcelUtils.toCalendar(in.readLong());
        // This is the last read, matching the last write; a new field belongs at the end of both
        // methods.
        createTimestampAcquirer = ParcelUtils.toCalendar(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(currency);
        dest.writeString(iban);
        dest.writeString(bic);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(street);
        // birthDate goes out through getTime().getTime() while the later dates use
        // getTimeInMillis; both give epoch milliseconds.
        dest.writeLong(birthDate == null ? 0 : birthDate.getTime().getTime());
        dest.writeString(postalCode);
        // Passes 0 rather than flags; writeParcelable accepts a null status.
        dest.writeParcelable(status, 0);
        dest.writeByte(active ? (byte) 1 : (byte) 0);
        dest.writeString(notes);
        dest.writeString(reference);
        dest.writeString(label);
        dest.writeString(memo);
        dest.writeInt(version);
        dest.writeString(token);
        dest.writeString(extra);
        // The order here fixes the indexes read back in the Parcel constructor.
        dest.writeStringArray(new String[]{actionId, transactionId, entranceCode, issuerId, purchaseId,
                merchantAccountNumber, merchantReturnUrl, legalName, tradeName, consumerName, consumerIban, consumerBic,
                name, description, detail, fromAccount, fromName, toAccount, toName, launchTarget, launchData});
        dest.writeByte(toAccountFormat ? (byte) 1 : (byte) 0);
        dest.writeByte(launchFlag ? (byte) 1 : (byte) 0);
        dest.writeLong(date == null ? 0 : date.getTimeInMillis());
        dest.writeLong(createTimestampAcquirer == null ? 0 : createTimestampAcquirer.getTimeInMillis());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProfileRecord2> CREATOR = new Creator<ProfileRecord2>() {
        @Override
        public ProfileRecord2 createFromParcel(Parcel in) {
            return new ProfileRecord2(in);
        }

        @Override
        public ProfileRecord2[] newArray(int size) {
            return new ProfileRecord2[size];
        }
    };

    /**
     * getIndex, getId and getCode read back version, token and extra, which setNumber, setKey and
     * setReference below write.
     */
    @Override
    public final int getIndex() {
        return version;
    }

    @Override
    public final String getId() {
        return token;
    }

    @Override
    public final void setKey(String token) {
        this.token = token;
    }

    @Override
    public final String getCode() {
        return extra;
    }

    @Override
    public final void setReference(String extra) {
        this.extra = extra;
    }

    @Override
    public final BigDecimal getAmount() {
        return amount;
    }

    @Override
    public final void setNumber(int version) {
        this.version = version;
    }

    /**
     * Accepts and discards the note; no field stores it.
     */
    @Override
    public final void setNote(String comment) {}

    /**
     * Fixed false whatever the fields hold.
     */
    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final Calendar getStartDate() {
        return null;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final Detail getDetail() {
        return null;
    }

    @Override
    public final Calendar getEndDate() {
        return null;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final void setLabel(String label) {}

    @Override
    public final Calendar getCreationDate() {
        return null;
    }

    @Override
    public final String getCategory() {
        return null;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final String getStatus() {
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Calendar getDate() {
        return date;
    }

    // What the transfer screens call: the names and accounts it carries; it is no payment being made or
    // changed, so no account is chosen (-1) and the rest answers null or false.
    @Override
    public final String getFromName() {
        return fromName;
    }

    @Override
    public final String getFromAccountNumber() {
        return fromAccount;
    }

    @Override
    public final String getToName() {
        return toName;
    }

    @Override
    public final String getToAccountNumber() {
        return toAccount;
    }

    /**
     * Same field as getToAccountNumber: the counter account is the destination account here.
     */
    @Override
    public final String getCounterAccountNumber() {
        return toAccount;
    }

    @Override
    public final int getAccountRef() {
        return -1;
    }

    @Override
    public final int getDebitAccountRef() {
        return -1;
    }

    @Override
    public final int getCreditAccountRef() {
        return -1;
    }

    /**
     * The four setters here ignore their argument, so the account refs stay -1 and fromAccount and
     * toAccount are not touched by them.
     */
    @Override
    public final void setAccountKey(int accountRef) {}

    @Override
    public final void setCreditAccountRef(int accountRef) {}

    @Override
    public final void setSource(String source) {}

    @Override
    public final void setDestination(String destination) {}

    @Override
    public final String getSequenceNumber() {
        return null;
    }

    @Override
    public final boolean isEditing() {
        return false;
    }

    @Override
    public final boolean isExisting() {
        return false;
    }

    @Override
    public final String getInputValue() {
        return null;
    }

    @Override
    public final String getDefaultInputValue() {
        return null;
    }

    @Override
    public final String getCheckableValue() {
        return null;
    }

    @Override
    public final String getContent() {
        return null;
    }

    /**
     * Returns the same Calendar as getDate, not a copy.
     */
    @Override
    public final Calendar getExecutionDate() {
        return date;
    }

    /**
     * getValueDate, getLatestExecutionDate and getPeriod carry no data and return null.
     */
    @Override
    public final Calendar getValueDate() {
        return null;
    }

    @Override
    public final Calendar getLatestExecutionDate() {
        return null;
    }

    @Override
    public final SubscriptionPeriod getPeriod() {
        return null;
    }
}
