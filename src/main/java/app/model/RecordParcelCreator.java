/*
 * Rebuilds a RecordParcel from a parcel in the SafeParcel layout. It reads the object header,
 * loops over tagged fields while storing each known id into a local and skipping the rest, then
 * passes all locals to the RecordParcel constructor in id order. A field missing from the parcel
 * keeps the value its local starts with.
 */
package app.model;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class RecordParcelCreator implements android.os.Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String stringField2 = null;
        // validateObjectHeader returns the parcel position where this object's fields end; the
        // loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longField6 = 0;
        long longField7 = 0;
        long longField13 = 0;
        long longField14 = 0;
        long longField22 = 0;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField8 = null;
        String stringField12 = null;
        String stringField19 = null;
        String stringField24 = null;
        ArrayList<String> listField23 = null;
        // Defaults for absent fields are not all zero or null: field 25 starts empty rather than
        // null, and fields 9 and 16 start as true.
        String stringField25 = "";
        boolean booleanField9 = true;
        boolean booleanField10 = false;
        int intField15 = 0;
        boolean booleanField16 = true;
        boolean booleanField18 = false;
        // Field 21 is read as a Boolean object, so when it is absent it stays null, which differs
        // from a written false.
        Boolean booleanField21 = null;
        // Field 11 defaults to Integer.MIN_VALUE widened to long, so a parcel without field 11
        // yields -2147483648 rather than 0.
        long longField11 = Integer.MIN_VALUE;
        while (parcel.dataPosition() < end) {
            // Each header packs a field id with the field's size; getFieldId extracts the id that
            // picks the case below.
            int read = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(read)) {
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, read);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, read);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, read);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, read);
                    break;
                case 6:
                    longField6 = SafeParcelReader.readLong(parcel, read);
                    break;
                case 7:
                    longField7 = SafeParcelReader.readLong(parcel, read);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, read);
                    break;
                case 9:
                    booleanField9 = SafeParcelReader.readBoolean(parcel, read);
                    break;
                case 10:
                    booleanField10 = SafeParcelReader.readBoolean(parcel, read);
                    break;
                case 11:
                    longField11 = SafeParcelReader.readLong(parcel, read);
                    break;
                case 12:
                    stringField12 = SafeParcelReader.createString(parcel, read);
                    break;
                case 13:
                    longField13 = SafeParcelReader.readLong(parcel, read);
                    break;
                case 14:
                    longField14 = SafeParcelReader.readLong(parcel, read);
                    break;
                case 15:
                    intField15 = SafeParcelReader.readInt(parcel, read);
                    break;
                case 16:
                    booleanField16 = SafeParcelReader.readBoolean(parcel, read);
                    break;
                // Ids 17 and 20, id 1 and any unknown id are skipped by the size in their header,
                // so fields this reader does not store cannot throw off the reads that follow.
                case 17:
                case 20:
                default:
                    SafeParcelReader.skipUnknownField(parcel, read);
                    break;
                case 18:
                    booleanField18 = SafeParcelReader.readBoolean(parcel, read);
                    break;
                case 19:
                    stringField19 = SafeParcelReader.createString(parcel, read);
                    break;
                case 21:
                    booleanField21 = SafeParcelReader.readBooleanObject(parcel, read);
                    break;
                case 22:
                    longField22 = SafeParcelReader.readLong(parcel, read);
                    break;
                case 23:
                    listField23 = SafeParcelReader.createStringList(parcel, read);
                    break;
                case 24:
                    stringField24 = SafeParcelReader.createString(parcel, read);
                    break;
                case 25:
                    stringField25 = SafeParcelReader.createString(parcel, read);
                    break;
            }
        }
        // ensureAtEnd throws when the reads did not finish exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order, 2 through 25 with 17 and 20 absent; the RecordParcel
        // constructor's parameter order must match this list.
        return new RecordParcel(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, booleanField9, booleanField10, longField11, stringField12, longField13, longField14, intField15, booleanField16, booleanField18, stringField19, booleanField21, longField22, listField23, stringField24, stringField25);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new RecordParcel[size];
    }
}
