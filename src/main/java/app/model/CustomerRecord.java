/*
 * Holds a customer's personal details and status and passes them between Android components as a
 * Parcelable. The Parcel constructor reads the fields in the same order writeToParcel writes them,
 * so the two must change together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Calendar;

public class CustomerRecord implements Parcelable {
    public static final Parcelable.Creator<CustomerRecord> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CustomerRecord(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new CustomerRecord[i];
        }
    };
    public Calendar birthDate;
    public String email;
    public String firstName;
    public Gender gender;
    public int id;
    public String lastName;
    String phone;
    public int status;

    @Override
    public int describeContents() {
        return 0;
    }

    public CustomerRecord() {
    }

    public CustomerRecord(Parcel parcel) {
        this.id = parcel.readInt();
        // The writer sends 0 for a missing birth date; how that value comes back depends on
        // ParcelUtils.toCalendar.
        this.birthDate = ParcelUtils.toCalendar(parcel.readLong());
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.email = parcel.readString();
        this.phone = parcel.readString();
        // Gender is written with flags 0 and read with this class's class loader.
        this.gender = (Gender) parcel.readParcelable(getClass().getClassLoader());
        this.status = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        // getTime().getTime() gives the epoch milliseconds, the same value as getTimeInMillis.
        parcel.writeLong(this.birthDate == null ? 0L : this.birthDate.getTime().getTime());
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.email);
        parcel.writeString(this.phone);
        parcel.writeParcelable(this.gender, 0);
        parcel.writeInt(this.status);
    }
}
