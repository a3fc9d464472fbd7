package app.model;

final class WalletType$1 implements android.os.Parcelable.Creator {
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
}
