package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// The kind of a forecast transaction; the cursor keeps it by ordinal, and so does the Parcel.
public enum TransactionType2 implements Parcelable {
    MAIN_INCOME;

    public static final Parcelable.Creator<TransactionType2> CREATOR = new Parcelable.Creator<TransactionType2>() {
        @Override
        public TransactionType2 createFromParcel(Parcel in) {
            int ordinal = in.readInt();
            return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
        }

        @Override
        public TransactionType2[] newArray(int size) {
            return new TransactionType2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
