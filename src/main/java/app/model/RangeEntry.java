package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/** An amount range of an account's line items, and whether it comes from the account's own items. */
public class RangeEntry implements Parcelable {
    public final BigDecimal low;
    public final BigDecimal high;
    public final boolean perAccount;

    public RangeEntry(BigDecimal low, BigDecimal high, boolean perAccount) {
        this.low = low;
        this.high = high;
        this.perAccount = perAccount;
    }

    protected RangeEntry(Parcel in) {
        this.low = (BigDecimal) in.readSerializable();
        this.high = (BigDecimal) in.readSerializable();
        this.perAccount = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(low);
        dest.writeSerializable(high);
        dest.writeInt(perAccount ? 1 : 0);
    }

    public static final Parcelable.Creator<RangeEntry> CREATOR = new Parcelable.Creator<RangeEntry>() {
        @Override
        public RangeEntry createFromParcel(Parcel in) {
            return new RangeEntry(in);
        }

        @Override
        public RangeEntry[] newArray(int size) {
            return new RangeEntry[size];
        }
    };
}
