/*
 * Holds a pair of two-decimal amounts plus an optional Bound and carries them across a Parcel.
 * Both constructors funnel through the private one, which rounds each non-null amount to scale 2
 * half-up, so 12.345 becomes 12.35 and 7 becomes 7.00. writeToParcel writes value, limit and the
 * bound ordinal in that order, and the Parcel constructor reads them back in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public final class AmountRange2 implements Parcelable {
    public BigDecimal value;
    public BigDecimal limit;
    public Bound bound;

    public enum Bound {
        UNTIL,
        FROM
    }

    /**
     * Leaves bound null; only the Parcel path passes a Bound through the private constructor.
     */
    public AmountRange2(BigDecimal min, BigDecimal max) {
        this(min, max, null);
    }

    private AmountRange2(BigDecimal min, BigDecimal max, Bound direction) {
        this.value = min != null ? min.setScale(2, BigDecimal.ROUND_HALF_UP) : null;
        this.limit = max != null ? max.setScale(2, BigDecimal.ROUND_HALF_UP) : null;
        this.bound = direction;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value == null ? null : value.toString());
        parcel.writeString(limit == null ? null : limit.toString());
        // Stored as the ordinal, -1 for null. Reordering or inserting Bound constants changes
        // what existing parcels read back as.
        parcel.writeInt(bound != null ? bound.ordinal() : -1);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<AmountRange2> CREATOR = new Creator<AmountRange2>() {
        @Override
        public AmountRange2 createFromParcel(Parcel parcel) {
            return new AmountRange2(parcel);
        }

        @Override
        public AmountRange2[] newArray(int i) {
            return new AmountRange2[i];
        }
    };

    private AmountRange2(Parcel parcel) {
        // Java evaluates arguments left to right, so the two amounts and the ordinal are read in
        // the order writeToParcel wrote them; each amount is then rescaled to 2, which changes
        // nothing for values that were already scaled.
        this(readAmount(parcel), readAmount(parcel), readDirection(parcel));
    }

    private static BigDecimal readAmount(Parcel parcel) {
        String amount = parcel.readString();
        return amount != null ? new BigDecimal(amount) : null;
    }

    private static Bound readDirection(Parcel parcel) {
        int direction = parcel.readInt();
        return direction != -1 ? Bound.values()[direction] : null;
    }
}
