package app.model;

import android.os.Parcel;
import android.os.Parcelable;

// The kind of a forecast transaction; the cursor keeps it by ordinal, and so does its parcel.
public enum TransactionType2 implements Parcelable {
    MAIN_INCOME;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(ordinal());
    }

    public static final Creator<TransactionType2> CREATOR = new Creator<TransactionType2>() {
        @Override
        public TransactionType2 createFromParcel(Parcel parcel) {
            return values()[parcel.readInt()];
        }

        @Override
        public TransactionType2[] newArray(int size) {
            return new TransactionType2[size];
        }
    };
}
