package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of wallet an account reference points at. value is the code in the JSON; a code the app does not know reads as NOT_SUPPORTED_BY_APP.
 */
public enum WalletType implements Parcelable {
    NOT_SUPPORTED_BY_APP(Integer.MIN_VALUE);

    public final int value;

    WalletType(int value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<WalletType> CREATOR = new Parcelable.Creator() {
        // Restores the constant from its ordinal; out-of-range values give null.
        @Override
        public final Object createFromParcel(android.os.Parcel parcel) {
            int ordinal = parcel.readInt();
            // Decodes by ordinal, so the writer and reader must share WalletType's constant order.
            Object result = ordinal >= 0 && (ordinal < WalletType.values().length) ? WalletType.values()[ordinal] : null;
            return result;
        }

        @Override
        public final Object[] newArray(int i) {
            return new WalletType[i];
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
