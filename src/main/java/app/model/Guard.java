package app.model;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Writes and reads numbered fields (see Key).
 */
public abstract class Guard {
    protected final ArrayMap<String, Method> write;
    protected final ArrayMap<String, Method> readMethods;
    protected final ArrayMap<String, Class> read;

    public Guard(ArrayMap<String, Method> write, ArrayMap<String, Method> readMethods,
            ArrayMap<String, Class> read) {
        this.write = write;
        this.readMethods = readMethods;
        this.read = read;
    }

    /**
     * Moves to field id; false when the data holds no such field.
     */
    public abstract boolean write(int id);

    /**
     * Starts writing field id.
     */
    public abstract void read(int id);

    /**
     * Closes the field being written.
     */
    public abstract void read();

    protected abstract Guard createChild();

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeInt(int value);

    public abstract void write(String value);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract void writeBoolean(boolean value);

    protected abstract void writeCharSequence(CharSequence text);

    protected abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract String readString();

    public abstract byte[] readByteArray();

    public abstract <T extends Parcelable> T readParcelable();

    /**
     * Reads a boolean.
     */
    public abstract boolean write();
}
