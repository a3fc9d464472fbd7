/*
 * Describes a standing order that can be parcelled and answers the SessionData accessors.
 * Parcelling runs through BillingPlan first (super(in) and super.writeToParcel), then through this
 * class's own fields in one fixed order that the Parcel constructor and writeToParcel share. The
 * accessors read or write either this class's fields or inherited ones such as debitAccountRef and
 * creditAccountNumber. A non-zero referenceNumber is what marks the order as existing, being
 * edited and valid.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * A payment that repeats: the BillingPlan (whose amount, accounts and execution dates it uses) with the rest of
 * the transfer's accounts and schedule.
 */
public class RecurringPayment extends BillingPlan implements SessionData {
    /**
     * Rebuilds an instance through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RecurringPayment> CREATOR = new Parcelable.Creator<RecurringPayment>() {
        @Override
        public RecurringPayment createFromParcel(Parcel in) {
            return new RecurringPayment(in);
        }

        @Override
        public RecurringPayment[] newArray(int size) {
            return new RecurringPayment[size];
        }
    };

    public Calendar date;
    public int creditAccountRef;
    public int creditKey;
    public int debitKey;
    public String frequency;
    public boolean active;
    public String beneficiaryAddress;
    public String beneficiaryName;
    public String category;
    public Calendar changedStartDate;
    public Calendar changedEndDate;
    public String counterAccountNumber;
    public boolean creditorInternal;
    public String creditorName;
    public boolean extraOption;
    public String info;
    public boolean international;
    public int interval;
    public Calendar scheduledPaymentDate;
    public String origin;
    public String paymentText;
    public PaymentType paymentType;
    public int referenceNumber;
    public String sourceAccount;
    public String sourceAccountId;
    public String sourceAccountNumber;
    public String sourceId;
    public String sourceName;
    public String sourceType;
    public String targetAccount;
    public String targetAccountId;
    public String targetId;
    public String targetName;
    public String targetType;
    public String title;
    public int typeCode;

    /**
     * Leaves every field at its Java default; with referenceNumber at 0, a new instance reports
     * isExisting as false.
     */
    public RecurringPayment() {
    }

    protected RecurringPayment(Parcel in) {
        // BillingPlan's fields come first in the parcel because writeToParcel calls
        // super.writeToParcel before writing anything else; every read below must keep the order
        // and type of the matching write, or all later fields shift.
        super(in);
        // Dates travel as epoch milliseconds, with 0 written for a null Calendar, and
        // longToCalendar turns them back.
        date = longToCalendar(in.readLong());
        creditAccountRef = in.readInt();
        creditKey = in.readInt();
        debitKey = in.readInt();
        frequency = in.readString();
        // Booleans travel as 1 or 0; any other int reads as false.
        active = in.readInt() == 1;
        beneficiaryAddress = in.readString();
        beneficiaryName = in.readString();
        category = in.readString();
        changedStartDate = longToCalendar(in.readLong());
        changedEndDate = longToCalendar(in.readLong());
        counterAccountNumber = in.readString();
        creditorInternal = in.readInt() == 1;
        creditorName = in.readString();
        extraOption = in.readInt() == 1;
        info = in.readString();
        international = in.readInt() == 1;
        interval = in.readInt();
        scheduledPaymentDate = longToCalendar(in.readLong());
        origin = in.readString();
        paymentText = in.readString();
        // Reads the PaymentType with this class's class loader; writeParcelable stores the
        // object's class name, so that class must be reachable through this loader.
        paymentType = in.readParcelable(getClass().getClassLoader());
        referenceNumber = in.readInt();
        sourceAccount = in.readString();
        sourceAccountId = in.readString();
        sourceAccountNumber = in.readString();
        sourceId = in.readString();
        sourceName = in.readString();
        sourceType = in.readString();
        targetAccount = in.readString();
        targetAccountId = in.readString();
        targetId = in.readString();
        targetName = in.readString();
        targetType = in.readString();
        title = in.readString();
        typeCode = in.readInt();
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    /** The standing order's number at the bank; 0 until the bank has stored it. */
    @Override
    public String getSequenceNumber() {
        // The decimal text of referenceNumber, e.g. 4711 gives "4711".
        return Integer.toString(referenceNumber);
    }

    @Override
    public boolean isExisting() {
        // An order counts as existing once referenceNumber is non-zero; isEditing and isValid both
        // answer with this same test.
        return referenceNumber != 0;
    }

    @Override
    public boolean isEditing() {
        return isExisting();
    }

    @Override
    public int getAccountRef() {
        // getAccountRef and getDebitAccountRef both read the inherited debitAccountRef, which
        // setAccountKey writes.
        return debitAccountRef;
    }

    @Override
    public int getDebitAccountRef() {
        return debitAccountRef;
    }

    @Override
    public int getCreditAccountRef() {
        return creditAccountRef;
    }

    @Override
    public void setAccountKey(int accountRef) {
        // Changes debitAccountRef only; debitKey is not touched.
        debitAccountRef = accountRef;
    }

    @Override
    public void setCreditAccountRef(int accountRef) {
        creditAccountRef = accountRef;
    }

    @Override
    public String getFromName() {
        return sourceName;
    }

    @Override
    public String getFromAccountNumber() {
        return sourceAccountNumber;
    }

    @Override
    public String getToName() {
        return creditorName;
    }

    @Override
    public String getToAccountNumber() {
        // The to-side account number comes from the inherited creditAccountNumber, the same field
        // that getCounterAccountNumber, getDefaultInputValue and getCode return.
        return creditAccountNumber;
    }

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

    @Override
    public void setSource(String source) {
        // Only sourceAccountId changes; sourceAccount and sourceId are set separately, the latter
        // through setKey.
        sourceAccountId = source;
    }

    @Override
    public void setDestination(String destination) {
        targetAccountId = destination;
    }

    @Override
    public Calendar getExecutionDate() {
        // The next planned run comes from the inherited nextScheduledDate, not from
        // scheduledPaymentDate.
        return nextScheduledDate;
    }

    /** The first execution of the order. */
    @Override
    public Calendar getValueDate() {
        return startDate;
    }

    @Override
    public Calendar getLatestExecutionDate() {
        return latestExecutionDate;
    }

    // The older SessionData accessors, answered from the standing order's fields where it has them.
    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setNumber(int number) {
        referenceNumber = number;
    }

    @Override
    public void setReference(String reference) {
        // The reference is kept in info, which getContent returns.
        info = reference;
    }

    @Override
    public boolean isEnabled() {
        return active;
    }

    @Override
    public Calendar getStartDate() {
        return startDate;
    }

    @Override
    public void setLabel(String label) {
        title = label;
    }

    @Override
    public Detail getDetail() {
        // Always null; no Detail is built for a standing order.
        return null;
    }

    @Override
    public int getCount() {
        // The repeat count is answered with interval.
        return interval;
    }

    @Override
    public void setNote(String note) {
        paymentText = note;
    }

    @Override
    public String getId() {
        // The inherited int id as decimal text.
        return Integer.toString(id);
    }

    @Override
    public Calendar getCreationDate() {
        // Always null; no creation date is kept here.
        return null;
    }

    @Override
    public String getCode() {
        return creditAccountNumber;
    }

    @Override
    public String getStatus() {
        // The status is answered with the frequency text.
        return frequency;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isValid() {
        return isExisting();
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public int getIndex() {
        return referenceNumber;
    }

    @Override
    public Calendar getDate() {
        return date;
    }

    @Override
    public void setKey(String key) {
        sourceId = key;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null date is written as 0 milliseconds; the write order here is the read order of the
        // Parcel constructor.
        dest.writeLong(date == null ? 0 : date.getTimeInMillis());
        dest.writeInt(creditAccountRef);
        dest.writeInt(creditKey);
        dest.writeInt(debitKey);
        dest.writeString(frequency);
        dest.writeInt(active ? 1 : 0);
        dest.writeString(beneficiaryAddress);
        dest.writeString(beneficiaryName);
        dest.writeString(category);
        dest.writeLong(changedStartDate == null ? 0 : changedStartDate.getTimeInMillis());
        dest.writeLong(changedEndDate == null ? 0 : changedEndDate.getTimeInMillis());
        dest.writeString(counterAccountNumber);
        dest.writeInt(creditorInternal ? 1 : 0);
        dest.writeString(creditorName);
        dest.writeInt(extraOption ? 1 : 0);
        dest.writeString(info);
        dest.writeInt(international ? 1 : 0);
        dest.writeInt(interval);
        dest.writeLong(scheduledPaymentDate == null ? 0 : scheduledPaymentDate.getTimeInMillis());
        dest.writeString(origin);
        dest.writeString(paymentText);
        // A null paymentType is written as a null marker and reads back as null.
        dest.writeParcelable(paymentType, flags);
        dest.writeInt(referenceNumber);
        dest.writeString(sourceAccount);
        dest.writeString(sourceAccountId);
        dest.writeString(sourceAccountNumber);
        dest.writeString(sourceId);
        dest.writeString(sourceName);
        dest.writeString(sourceType);
        dest.writeString(targetAccount);
        dest.writeString(targetAccountId);
        dest.writeString(targetId);
        dest.writeString(targetName);
        dest.writeString(targetType);
        dest.writeString(title);
        dest.writeInt(typeCode);
    }
}
