package app.model;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the numbered fields that ParcelWriter writes. A field whose header says it is empty
 * reads back as null.
 */
public class ParcelReader {

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int readFieldHeader(Parcel parcel) { return parcel.readInt(); }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    public static int getFieldNumber(int header) { return getFieldId(header); }

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) : parcel.readInt();
    }

    /** Reads an object's header and returns the position where its fields end. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != ParcelWriter.OBJECT_HEADER) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readObjectHeader(Parcel parcel) { return validateObjectHeader(parcel); }
    public static int validateHeader(Parcel parcel) { return validateObjectHeader(parcel); }
    public static int readObjectEnd(Parcel parcel) { return validateObjectHeader(parcel); }
    public static int readSize(Parcel parcel) { return validateObjectHeader(parcel); }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    public static void checkEnd(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
    public static void checkObjectEnd(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
    public static void finishSize(Parcel parcel, int end) { ensureAtEnd(parcel, end); }

    public static void skipField(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void skipUnknownField(Parcel parcel, int header) { skipField(parcel, header); }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        if (size != 4) {
            throw new IllegalStateException("Expected size 4 got " + size);
        }
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    /** Reads a field of variable size with the given reader, or null for an empty field. */
    private interface FieldRead<T> {
        T read(Parcel parcel);
    }

    private static <T> T readField(Parcel parcel, int header, FieldRead<T> reader) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.read(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readString);
    }

    public static String readString(Parcel parcel, int header) { return createString(parcel, header); }

    public static byte[] createByteArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createByteArray);
    }

    public static byte[] readByteArray(Parcel parcel, int header) { return createByteArray(parcel, header); }

    public static IBinder readBinder(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readStrongBinder);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readBundle);
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createIntArray);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createStringArray);
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createStringArrayList);
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) { return createStringList(parcel, header); }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    /** Reads the items ParcelWriter.writeTypedArray or writeTypedList wrote. */
    private static <T> ArrayList<T> readItems(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, p -> {
            int count = p.readInt();
            ArrayList<T> items = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                if (p.readInt() == 0) {
                    items.add(null);
                } else {
                    int size = p.readInt();
                    int start = p.dataPosition();
                    items.add(creator.createFromParcel(p));
                    p.setDataPosition(start + size);
                }
            }
            return items;
        });
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        ArrayList<T> items = readItems(parcel, header, creator);
        return items == null ? null : items.toArray(creator.newArray(items.size()));
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readItems(parcel, header, creator);
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readItems(parcel, header, creator);
    }
}
