/*
 * Carries the fields of one payment as public fields and moves them by Parcel. writeToParcel and
 * the Parcel constructor handle the same fields in the same order, and CREATOR calls that
 * constructor. The SessionData accessors map onto these fields, several of them reading the same
 * one. Amounts travel as text, dates as epoch milliseconds with 0 for none, and booleans as the
 * int 1 or 0.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * A payment that is being entered or waits to be confirmed, handed between the payment screens in a Parcel.
 */
public class PendingPayment implements SessionData {
    /**
     * CREATOR is what readers of a Parcel or Intent call; it rebuilds the payment through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<PendingPayment> CREATOR = new Parcelable.Creator<PendingPayment>() {
        @Override
        public PendingPayment createFromParcel(Parcel in) {
            return new PendingPayment(in);
        }

        @Override
        public PendingPayment[] newArray(int size) {
            return new PendingPayment[size];
        }
    };

    public BigDecimal amount;
    public String description;
    public PaymentType paymentType;
    public PaymentType type;
    public PaymentType setCheckable;
    public String reference;
    public String paymentReference;
    public String accountNumber;
    public String beneficiaryName;
    public String beneficiaryAddress;
    public String beneficiaryBic;
    public String beneficiaryIban;
    public int creditAccountRef;
    public int debitAccountRef;
    public int accountRef;
    public int creditKey;
    public int debitKey;
    public Calendar executionDate;
    public Calendar date;
    public Calendar valueDate;
    public String alias;
    public String bic;
    public String iban;
    public int code;
    public String comment;
    public String counterAccount;
    public String counterAccountNumber;
    public String counterName;
    public String counterparty;
    public String creditAccountNumber;
    public String creditorCity;
    public boolean creditorIsInternal;
    public String creditorName;
    public String currency;
    public String debitAccountId;
    public String debitAccountName;
    public String debitAccountNumber;
    public String detail;
    public String extra;
    public String id;
    public String info;
    public boolean international;
    public String name;
    public String offerType;
    public boolean options;
    public String original;
    public String payer;
    public boolean repeatedPayment;
    public int selectedPosition;
    public String sequenceNumber;
    public String sourceAccountId;
    public String sourceAccountNumber;
    public boolean storeBeneficiary;
    public String targetAccountId;
    public String transactionId;

    /**
     * A new payment has every field null, zero or false, so isExisting stays false until a
     * sequence number is set.
     */
    public PendingPayment() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or moving
     * a field on only one side shifts every later read onto the wrong data.
     */
    protected PendingPayment(Parcel in) {
        // The amount arrives as its decimal text, or as null when none was written.
        amount = stringToBigDecimal(in.readString());
        description = in.readString();
        // The three PaymentType values are read with this class's loader, and each of them may be
        // null.
        paymentType = in.readParcelable(getClass().getClassLoader());
        type = in.readParcelable(getClass().getClassLoader());
        setCheckable = in.readParcelable(getClass().getClassLoader());
        reference = in.readString();
        paymentReference = in.readString();
        accountNumber = in.readString();
        beneficiaryName = in.readString();
        beneficiaryAddress = in.readString();
        beneficiaryBic = in.readString();
        beneficiaryIban = in.readString();
        creditAccountRef = in.readInt();
        debitAccountRef = in.readInt();
        accountRef = in.readInt();
        creditKey = in.readInt();
        debitKey = in.readInt();
        // Dates arrive as epoch milliseconds, and 0 turns back into null through longToCalendar.
        executionDate = longToCalendar(in.readLong());
        date = longToCalendar(in.readLong());
        valueDate = longToCalendar(in.readLong());
        alias = in.readString();
        bic = in.readString();
        iban = in.readString();
        code = in.readInt();
        comment = in.readString();
        counterAccount = in.readString();
        counterAccountNumber = in.readString();
        counterName = in.readString();
        counterparty = in.readString();
        creditAccountNumber = in.readString();
        creditorCity = in.readString();
        // Booleans are stored as ints, and only exactly 1 reads as true.
        creditorIsInternal = in.readInt() == 1;
        creditorName = in.readString();
        currency = in.readString();
        debitAccountId = in.readString();
        debitAccountName = in.readString();
        debitAccountNumber = in.readString();
        detail = in.readString();
        extra = in.readString();
        id = in.readString();
        info = in.readString();
        international = in.readInt() == 1;
        name = in.readString();
        offerType = in.readString();
        options = in.readInt() == 1;
        original = in.readString();
        payer = in.readString();
        repeatedPayment = in.readInt() == 1;
        selectedPosition = in.readInt();
        sequenceNumber = in.readString();
        sourceAccountId = in.readString();
        sourceAccountNumber = in.readString();
        storeBeneficiary = in.readInt() == 1;
        targetAccountId = in.readString();
        transactionId = in.readString();
    }

    /**
     * getDate gives the plain date field, which is separate from the execution date and the value
     * date.
     */
    public Calendar getDate() {
        return date;
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public String getSequenceNumber() {
        return sequenceNumber;
    }

    /** A payment the bank already holds has its sequence number. */
    @Override
    public boolean isExisting() {
        return sequenceNumber != null;
    }

    @Override
    public boolean isEditing() {
        // isEditing, isValid and isExisting all come down to whether sequenceNumber is set.
        return isExisting();
    }

    @Override
    public int getAccountRef() {
        return accountRef;
    }

    @Override
    public int getDebitAccountRef() {
        return debitAccountRef;
    }

    @Override
    public int getCreditAccountRef() {
        return creditAccountRef;
    }

    /**
     * setAccountKey writes accountRef, which getAccountRef returns; the debit and credit refs and
     * keys are separate ints.
     */
    @Override
    public void setAccountKey(int accountRef) {
        this.accountRef = accountRef;
    }

    /**
     * Of the debit and credit refs, only the credit ref has a setter; debitAccountRef is set on
     * its public field or comes from a parcel.
     */
    @Override
    public void setCreditAccountRef(int accountRef) {
        creditAccountRef = accountRef;
    }

    /**
     * The from side is the debit account's name and number; the to side is the creditor's name and
     * the credit account number.
     */
    @Override
    public String getFromName() {
        return debitAccountName;
    }

    @Override
    public String getFromAccountNumber() {
        return debitAccountNumber;
    }

    @Override
    public String getToName() {
        return creditorName;
    }

    @Override
    public String getToAccountNumber() {
        return creditAccountNumber;
    }

    /**
     * The counter account number here is creditAccountNumber, the same value that
     * getToAccountNumber and getDefaultInputValue give; getInputValue reads counterAccountNumber
     * instead.
     */
    @Override
    public String getCounterAccountNumber() {
        return creditAccountNumber;
    }

    @Override
    public String getInputValue() {
        return counterAccountNumber;
    }

    @Override
    public String getDefaultInputValue() {
        return creditAccountNumber;
    }

    @Override
    public String getCheckableValue() {
        return beneficiaryName;
    }

    @Override
    public String getContent() {
        return info;
    }

    /**
     * setSource and setDestination fill sourceAccountId and targetAccountId, and both of these
     * travel with the parcel.
     */
    @Override
    public void setSource(String source) {
        sourceAccountId = source;
    }

    @Override
    public void setDestination(String destination) {
        targetAccountId = destination;
    }

    @Override
    public Calendar getExecutionDate() {
        return executionDate;
    }

    @Override
    public Calendar getValueDate() {
        return valueDate;
    }

    /** A one-off payment has no schedule, so no last execution, end date or period. */
    @Override
    public Calendar getLatestExecutionDate() {
        return null;
    }

    @Override
    public Calendar getEndDate() {
        return null;
    }

    @Override
    public SubscriptionPeriod getPeriod() {
        return null;
    }

    // The older SessionData accessors, answered from the payment's fields where it has them.
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * setNumber and getCount share the int code field, so a number set here reads back from
     * getCount.
     */
    @Override
    public void setNumber(int number) {
        code = number;
    }

    @Override
    public void setReference(String reference) {
        this.reference = reference;
    }

    @Override
    public boolean isEnabled() {
        return repeatedPayment;
    }

    /**
     * The start date is the execution date, so getStartDate and getExecutionDate always give the
     * same Calendar.
     */
    @Override
    public Calendar getStartDate() {
        return executionDate;
    }

    /**
     * setLabel writes alias and setNote writes comment, so both values come back out of a parcel
     * under those fields.
     */
    @Override
    public void setLabel(String label) {
        alias = label;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The detail, creation date, status and category are not kept on this payment and always read
     * as null.
     */
    @Override
    public Detail getDetail() {
        return null;
    }

    @Override
    public int getCount() {
        return code;
    }

    @Override
    public void setNote(String note) {
        comment = note;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Calendar getCreationDate() {
        return null;
    }

    /**
     * getCode gives offerType, not the int code field; getCount returns the int.
     */
    @Override
    public String getCode() {
        return offerType;
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public String getTitle() {
        return payer;
    }

    @Override
    public boolean isValid() {
        return isExisting();
    }

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public int getIndex() {
        return selectedPosition;
    }

    @Override
    public void setKey(String key) {
        transactionId = key;
    }

    /**
     * Parses the text that writeToParcel made with toString. For example, 12.50 comes back with
     * scale 2, and 1E+3 parses back to the same value, so the round trip keeps the scale.
     */
    private static BigDecimal stringToBigDecimal(String value) {
        return value == null ? null : new BigDecimal(value);
    }

    /** 0 stands for no date. */
    private static Calendar longToCalendar(long millis) {
        if (millis == 0) {
            return null;
        }
        // The Calendar uses the default time zone and locale, so only the instant is restored, not
        // any zone the written Calendar had.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The amount goes out as its toString text, or as null, and stringToBigDecimal reads it
        // back.
        dest.writeString(amount == null ? null : amount.toString());
        dest.writeString(description);
        // Each PaymentType is written with writeParcelable, which records its class name so that
        // the reader can find its CREATOR; null is accepted.
        dest.writeParcelable(paymentType, flags);
        dest.writeParcelable(type, flags);
        dest.writeParcelable(setCheckable, flags);
        dest.writeString(reference);
        dest.writeString(paymentReference);
        dest.writeString(accountNumber);
        dest.writeString(beneficiaryName);
        dest.writeString(beneficiaryAddress);
        dest.writeString(beneficiaryBic);
        dest.writeString(beneficiaryIban);
        dest.writeInt(creditAccountRef);
        dest.writeInt(debitAccountRef);
        dest.writeInt(accountRef);
        dest.writeInt(creditKey);
        dest.writeInt(debitKey);
        // A null date is written as 0, which longToCalendar reads back as null.
        dest.writeLong(executionDate == null ? 0 : executionDate.getTimeInMillis());
        dest.writeLong(date == null ? 0 : date.getTimeInMillis());
        dest.writeLong(valueDate == null ? 0 : valueDate.getTimeInMillis());
        dest.writeString(alias);
        dest.writeString(bic);
        dest.writeString(iban);
        dest.writeInt(code);
        dest.writeString(comment);
        dest.writeString(counterAccount);
        dest.writeString(counterAccountNumber);
        dest.writeString(counterName);
        dest.writeString(counterparty);
        dest.writeString(creditAccountNumber);
        dest.writeString(creditorCity);
        // Each boolean becomes 1 or 0, to match the reads that test for 1.
        dest.writeInt(creditorIsInternal ? 1 : 0);
        dest.writeString(creditorName);
        dest.writeString(currency);
        dest.writeString(debitAccountId);
        dest.writeString(debitAccountName);
        dest.writeString(debitAccountNumber);
        dest.writeString(detail);
        dest.writeString(extra);
        dest.writeString(id);
        dest.writeString(info);
        dest.writeInt(international ? 1 : 0);
        dest.writeString(name);
        dest.writeString(offerType);
        dest.writeInt(options ? 1 : 0);
        dest.writeString(original);
        dest.writeString(payer);
        dest.writeInt(repeatedPayment ? 1 : 0);
        dest.writeInt(selectedPosition);
        // sequenceNumber travels with the parcel, so a received copy keeps its isExisting state.
        dest.writeString(sequenceNumber);
        dest.writeString(sourceAccountId);
        dest.writeString(sourceAccountNumber);
        dest.writeInt(storeBeneficiary ? 1 : 0);
        dest.writeString(targetAccountId);
        dest.writeString(transactionId);
    }
}
