/*
 * Wraps android.util.JsonWriter so JSON can be written with chained calls, since each method
 * returns this. Every write goes through out(), which first copies the public read flag into the
 * writer's lenient setting. Changing read therefore takes effect at the next call. The short
 * methods at the end are aliases that forward to the named ones.
 */
package app.model;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a JSON stream. read() and write() open and close an object, ComponentActivity$2(),
 * writeNull() and nullValue() write null, read(value) writes a value.
 */
public class InputChannel {
    private final JsonWriter writer;

    /** Whether the writer is lenient. */
    public boolean read;

    /**
     * Errors from the writer reach callers as IOExceptions, unchanged.
     */
    public InputChannel(Writer out) {
        writer = new JsonWriter(out);
    }

    /**
     * The flag is applied on every call rather than once in the constructor, so setting read
     * between writes is honoured.
     */
    private JsonWriter out() {
        writer.setLenient(read);
        return writer;
    }

    public InputChannel beginObject() throws IOException {
        out().beginObject();
        return this;
    }

    public InputChannel endObject() throws IOException {
        out().endObject();
        return this;
    }

    public InputChannel beginArray() throws IOException {
        out().beginArray();
        return this;
    }

    public InputChannel endArray() throws IOException {
        out().endArray();
        return this;
    }

    public InputChannel name(String name) throws IOException {
        out().name(name);
        return this;
    }

    public InputChannel nullValue() throws IOException {
        out().nullValue();
        return this;
    }

    public InputChannel value(String value) throws IOException {
        out().value(value);
        return this;
    }

    /**
     * In strict mode JsonWriter rejects NaN and infinite numbers with IllegalArgumentException.
     * Lenient mode lets them through, so the read flag matters here.
     */
    public InputChannel writeNumber(Number value) throws IOException {
        out().value(value);
        return this;
    }

    public InputChannel read() throws IOException { return beginObject(); }
    public InputChannel write() throws IOException { return endObject(); }
    public InputChannel ComponentActivity$2() throws IOException { return nullValue(); }
    public InputChannel writeNull() throws IOException { return nullValue(); }
    public InputChannel read(String value) throws IOException { return value(value); }

    public InputChannel read(boolean value) throws IOException {
        out().value(value);
        return this;
    }
}
