/*
 * Represents a one-off giro payment with a code, reference, description and verified and urgent
 * flags, implementing PaymentData and travelling as a Parcelable. The start, end and last dates
 * and the period always return null, so this type carries no schedule. Remark and content come
 * from ParcelableRecord. Parcel reading and writing both handle the superclass part first, then
 * code, reference, description, verified and urgent in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Calendar;

public final class GiroPayment extends ParcelableRecord implements PaymentData {
    public static final Parcelable.Creator<GiroPayment> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new GiroPayment(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new GiroPayment[i];
        }
    };
    public int code;
    public String description;
    public String reference;
    public boolean urgent;
    public boolean verified;

    @Override
    public final Calendar getEndDate() {
        return null;
    }

    @Override
    public final Calendar getLastDate() {
        return null;
    }

    @Override
    public final SubscriptionPeriod getPeriod() {
        return null;
    }

    @Override
    public final Calendar getStartDate() {
        return null;
    }

    @Override
    public final void setReference(String str) {
        this.reference = str;
    }

    @Override
    public final void setDescription(String str) {
        this.description = str;
    }

    public GiroPayment() {
        // -1 marks a code that has not been set.
        this.code = -1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.code);
        parcel.writeString(this.reference);
        parcel.writeString(this.description);
        // Booleans are written as 1 or 0, and reading treats only 1 as true.
        parcel.writeInt(this.verified ? 1 : 0);
        parcel.writeInt(this.urgent ? 1 : 0);
    }

    private GiroPayment(Parcel parcel) {
        super(parcel);
        this.code = parcel.readInt();
        this.reference = parcel.readString();
        this.description = parcel.readString();
        this.verified = parcel.readInt() == 1;
        this.urgent = parcel.readInt() == 1;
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
    public final String getRemark() {
        return this.remark;
    }

    @Override
    public final boolean hasData() {
        // This is true only when content is both non-null and non-empty.
        return (this.content == null || this.content.isEmpty()) ? false : true;
    }
}
