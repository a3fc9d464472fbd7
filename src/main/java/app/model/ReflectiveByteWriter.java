/*
 * Builds a byte buffer of little-endian shorts and ints and tag-length-value fields. Every write
 * goes through a reflective call to the inherited write(byte[]). Any resulting exception is
 * unwrapped to its cause and rethrown unchecked, so none of these methods declares a checked
 * exception.
 */
package app.model;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

public class ReflectiveByteWriter extends ByteArrayOutputStream {

    /**
     * Produces the bytes low byte first. For example, 0x01020304 gives 04 03 02 01.
     */
    private static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) value;
        bytes[1] = (byte) ((0xFF00 & value) >> 8);
        bytes[2] = (byte) ((0xFF0000 & value) >> 16);
        bytes[3] = (byte) (value >> 24);
        return bytes;
    }

    public final void writeByte(int value) {
        byte[] bytes = new byte[1];
        bytes[0] = (byte) value;
        try {
            try {
                // getMethod finds write(byte[]) even though ByteArrayOutputStream inherits it from
                // OutputStream, because the method is public.
                Method reflectedMethod = ReflectiveByteWriter.class.getMethod("write", byte[].class);
                reflectedMethod.invoke(this, bytes);
                return;
            } catch (Throwable targetException) {
                // When invoke fails inside write, it throws InvocationTargetException, and its
                // cause is the real error. A throwable with no cause, such as a
                // NoSuchMethodException from getMethod, is rethrown as it is.
                Throwable cause = targetException.getCause();
                if (cause != null)
                    throw cause;
                throw targetException;
            }
        } catch (Throwable genericException) {
            // This passes checked exceptions such as IOException to the caller without declaring
            // them.
            throw sneakyThrow(genericException);
        }
    }

    public final void writeInt(int value) {
        try {
            try {
                Method reflectedMethod = ReflectiveByteWriter.class.getMethod("write", byte[].class);
                reflectedMethod.invoke(this, intToBytes(value));
                return;
            } catch (Throwable targetException) {
                Throwable cause = targetException.getCause();
                if (cause != null)
                    throw cause;
                throw targetException;
            }
        } catch (Throwable genericException) {
            throw sneakyThrow(genericException);
        }
    }

    /**
     * Only the low 16 bits are kept, low byte first. For example, 0x1234 becomes 34 12.
     */
    public final void writeShort(int value) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) value;
        bytes[1] = (byte) (value >> 8);
        try {
            try {
                Method reflectedMethod = ReflectiveByteWriter.class.getMethod("write", byte[].class);
                reflectedMethod.invoke(this, bytes);
                return;
            } catch (Throwable targetException) {
                Throwable cause = targetException.getCause();
                if (cause != null)
                    throw cause;
                throw targetException;
            }
        } catch (Throwable genericException) {
            throw sneakyThrow(genericException);
        }
    }

    /**
     * Writes 2 bytes of tag, then 2 bytes of length, then the data. For example, tag 5 with three
     * data bytes gives 05 00 03 00 followed by those three bytes. The length keeps only its low 16
     * bits, and a null data array fails at data.length.
     */
    public final void writeTag(Header header, byte[] data) {
        // write field tag as a short
        writeShort(header.tag);
        // write field value's length as a short
        writeShort(data.length);
        try {
            try {
                // use reflection to invoke
                Method reflectedMethod = ReflectiveByteWriter.class.getMethod("write", byte[].class);
                reflectedMethod.invoke(this, data);
                return;
            } catch (Throwable targetException) {
                Throwable cause = targetException.getCause();
                if (cause != null)
                    throw cause;
                throw targetException;
            }
        } catch (Throwable genericException) {
            throw sneakyThrow(genericException);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
