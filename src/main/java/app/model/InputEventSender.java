/*
 * Wraps android.util.JsonReader with one forwarding method per reader call. Each method turns the
 * checked IOException into an unchecked throw of that same exception, so callers need no throws
 * clause. peek() converts the reader's JsonToken to the enum constant of the same name. The
 * aliases at the end forward to these methods.
 */
package app.model;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads a JSON stream. setCheckable() and peekToken() peek at the next token, ComponentActivity$2()
 * and IconCompatParcelizer() open and close an object, Keep() tells whether the object or array
 * has more, AppCompatViewInflater() reads null, setChecked() a string, ImmLeaksCleaner() a boolean
 * and setBackgroundResource() skips a value. A read error is thrown on as it is.
 */
public class InputEventSender {
    private final JsonReader reader;

    public InputEventSender(Reader in) {
        reader = new JsonReader(in);
    }

    /**
     * The cast to T is erased at run time, so the original checked exception is thrown as it is.
     * The RuntimeException return type lets callers write throw rethrow(e), which tells the
     * compiler the branch ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public InputEventConsistencyVerifier peek() {
        try {
            JsonToken token = reader.peek();
            // valueOf by name works because the enum declares the same ten constants as JsonToken.
            // A name missing from the enum would throw IllegalArgumentException.
            return InputEventConsistencyVerifier.valueOf(token.name());
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns false at the end of the current object or array. At that point endObject or endArray
     * is the expected next call.
     */
    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Also accepts a number written as a string. Throws NumberFormatException when the value
     * cannot be read as an int.
     */
    public int nextInt() {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * A nested object or array is skipped whole, as one value.
     */
    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public InputEventConsistencyVerifier peekToken() { return peek(); }
    public InputEventConsistencyVerifier setCheckable() { return peek(); }
    public void ComponentActivity$2() { beginObject(); }
    public void IconCompatParcelizer() { endObject(); }
    public boolean Keep() { return hasNext(); }
    public void AppCompatViewInflater() { nextNull(); }
    public String setChecked() { return nextString(); }
    public boolean ImmLeaksCleaner() { return nextBoolean(); }
    public void setBackgroundResource() { skipValue(); }
}
