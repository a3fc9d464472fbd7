/*
 * Rebuilds an IntFlagParcelable from a SafeParcel-encoded parcel. It reads the object header to
 * learn where the object ends, then walks the field headers, taking field 2 as the int and field 3
 * as the boolean and skipping any other id.
 */
package app.model;

public final class IntFlagParcelableCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        // Fields absent from the parcel keep these defaults, false and 0.
        boolean flag = false;
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        // A repeated field id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 2:
                    value = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntFlagParcelable(value, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array's slots start out null.
        return new IntFlagParcelable[size];
    }
}
