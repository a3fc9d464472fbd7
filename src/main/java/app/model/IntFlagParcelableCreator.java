package app.model;

public final class IntFlagParcelableCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(android.os.Parcel parcel) {
        boolean flag = false;
        // Returns the position where this object's data ends.
        int end = ParcelFieldReader.readObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);
            // Only fields 2 and 3 are read and other ids are skipped. A missing field keeps its
            // default of 0 or false.
            switch (ParcelFieldReader.fieldId(header)) {
                case 2:
                    value = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 3:
                    flag = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, header);
                    break;
            }
        }
        // Once the loop ends, the position is checked against the declared end.
        ParcelFieldReader.checkAtEnd(parcel, end);
        return new IntFlagParcelable(value, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntFlagParcelable[size];
    }
}
