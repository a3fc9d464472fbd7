package app.model;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Writes numbered fields into a Parcel. Each field starts with a header int: the field id in the
 * low 16 bits and the size in the high 16 bits, or 0xFFFF there and the size in the next int.
 * An object is a field with id OBJECT_HEADER around its own fields; ParcelReader reads it back.
 */
public class ParcelWriter {

    static final int OBJECT_HEADER = 0x4F45;

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Starts a field of unknown size; returns the position that finishField needs. */
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObject(Parcel parcel) {
        return beginField(parcel, OBJECT_HEADER);
    }

    public static int beginHeader(Parcel parcel) { return beginObject(parcel); }
    public static int beginObjectHeader(Parcel parcel) { return beginObject(parcel); }

    public static void finishObject(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) { finishField(parcel, start); }
    public static void finishObjectHeader(Parcel parcel, int start) { finishField(parcel, start); }
    public static void endObject(Parcel parcel, int start) { finishField(parcel, start); }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    /** A null value is left out, or written as an empty field when writeNull is set. */
    private static boolean writeNull(Parcel parcel, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            writeHeader(parcel, id, 0);
        }
        return value == null;
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            writeBoolean(parcel, id, value);
        }
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishField(parcel, start);
        }
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeByteArray(value);
            finishField(parcel, start);
        }
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeIntArray(value);
            finishField(parcel, start);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeStringList(value);
            finishField(parcel, start);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeStrongBinder(value);
            finishField(parcel, start);
        }
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeBundle(value);
            finishField(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            finishField(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeInt(value.length);
            for (T item : value) {
                writeItem(parcel, item, flags);
            }
            finishField(parcel, start);
        }
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (!writeNull(parcel, id, value, writeNull)) {
            int start = beginField(parcel, id);
            parcel.writeInt(value.size());
            for (T item : value) {
                writeItem(parcel, item, 0);
            }
            finishField(parcel, start);
        }
    }

    /** An item is 0 for null, else 1, its size and its fields. */
    private static void writeItem(Parcel parcel, Parcelable item, int flags) {
        if (item == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(0);
            int start = parcel.dataPosition();
            item.writeToParcel(parcel, flags);
            finishField(parcel, start);
        }
    }

    public static final class Checks {

        public static <T> T checkNotNull(T value) {
            if (value == null) {
                throw new NullPointerException("null reference");
            }
            return value;
        }

        public static String checkNotEmpty(String value) {
            if (TextUtils.isEmpty(value)) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return value;
        }

        public static String checkValue(String value) {
            return checkNotEmpty(value);
        }

        public static void checkState(boolean condition) {
            if (!condition) {
                throw new IllegalStateException();
            }
        }
    }

    public static final class Conditions {

        public static void checkArgument(boolean condition) {
            if (!condition) {
                throw new IllegalArgumentException();
            }
        }
    }
}
