package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Both bounds are normalised to two decimals, half up: 12.345 becomes 12.35 and 7 becomes 7.00. A
 * null bound stays null.
 */
public final class AmountRange2 implements Parcelable {
    public BigDecimal min;
    public BigDecimal max;
    public Direction direction;

    public enum Direction {
        UNTIL,
        FROM
    }

    /**
     * Always leaves direction null; only the parcel constructor can set it.
     */
    public AmountRange2(BigDecimal min, BigDecimal max) {
        this(min, max, null);
    }

    private AmountRange2(BigDecimal min, BigDecimal max, Direction direction) {
        this.min = min != null ? min.setScale(2, BigDecimal.ROUND_HALF_UP) : null;
        this.max = max != null ? max.setScale(2, BigDecimal.ROUND_HALF_UP) : null;
        this.direction = direction;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(min == null ? null : min.toString());
        parcel.writeString(max == null ? null : max.toString());
        // Stored as the ordinal, -1 for null. Reordering or inserting Direction constants changes
        // what existing parcels read back as.
        parcel.writeInt(direction != null ? direction.ordinal() : -1);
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
        // Java evaluates arguments left to right, so min, max and direction are read in write
        // order.
        this(readAmount(parcel), readAmount(parcel), readDirection(parcel));
    }

    private static BigDecimal readAmount(Parcel parcel) {
        String amount = parcel.readString();
        return amount != null ? new BigDecimal(amount) : null;
    }

    private static Direction readDirection(Parcel parcel) {
        int direction = parcel.readInt();
        return direction != -1 ? Direction.values()[direction] : null;
    }
}
