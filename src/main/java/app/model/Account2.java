/*
 * Holds a billing plan record with open, close and last dates, a reference, a description, a code
 * and verified and blocked flags, and passes it between Android components as a Parcelable. The
 * Parcel constructor reads the superclass part first and then these fields in the order
 * writeToParcel writes them, so both methods must change together. getMemo and getRemark always
 * return null here.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Calendar;

public final class Account2 extends BillingPlan implements PaymentData, Parcelable {
    public static final Parcelable.Creator<Account2> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Account2(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new Account2[i];
        }
    };
    public int code;
    public Calendar closeDate;
    public String description;
    public boolean blocked;
    public Calendar lastDate;
    public Calendar openDate;
    public String reference;
    public boolean verified;

    @Override
    public final String getMemo() {
        return null;
    }

    @Override
    public final String getRemark() {
        return null;
    }

    @Override
    public final void setDescription(String str) {
        this.description = str;
    }

    @Override
    public final void setReference(String str) {
        this.reference = str;
    }

    /**
     * A value of -1 for code and id marks no value, and hasData stays false until id is
     * set.
     */
    public Account2() {
        this.code = -1;
        this.id = -1;
    }

    private Account2(Parcel parcel) {
        super(parcel);
        this.code = -1;
        // A null date is written as 0 and read back through longToCalendar, so the three dates
        // keep the same order as in writeToParcel.
        this.openDate = longToCalendar(parcel.readLong());
        this.closeDate = longToCalendar(parcel.readLong());
        this.lastDate = longToCalendar(parcel.readLong());
        this.reference = parcel.readString();
        this.description = parcel.readString();
        // Booleans travel as ints: 1 means true, and any other value reads as false.
        this.verified = parcel.readInt() == 1;
        this.code = parcel.readInt();
        this.blocked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The ternaries stop a null Calendar from throwing and write 0 in its place.
        parcel.writeLong(this.openDate == null ? 0L : this.openDate.getTimeInMillis());
        parcel.writeLong(this.closeDate == null ? 0L : this.closeDate.getTimeInMillis());
        parcel.writeLong(this.lastDate != null ? this.lastDate.getTimeInMillis() : 0L);
        parcel.writeString(this.reference);
        parcel.writeString(this.description);
        parcel.writeInt(this.verified ? 1 : 0);
        parcel.writeInt(this.code);
        parcel.writeInt(this.blocked ? 1 : 0);
    }

    @Override
    public final String getReference() {
        return this.reference;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final boolean isVerified() {
        return this.verified;
    }

    @Override
    public final Calendar getDate() {
        return this.startDate;
    }

    @Override
    public final Calendar getStartDate() {
        return this.startDate;
    }

    @Override
    public final Calendar getLastDate() {
        return this.lastDate;
    }

    @Override
    public final boolean hasData() {
        // This is true once id differs from -1, the no-value mark that the no-argument constructor
        // sets.
        return this.id != -1;
    }
}
