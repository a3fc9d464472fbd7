/*
 * Turns a sequence of writer calls into an in-memory tree. Each begin pushes a new container, and
 * put attaches each value or container to the open container on top, under the pending name if
 * that container is an object. At the top level the value becomes result instead. name must come
 * before each object member, and the end calls pop only a matching top with no name waiting. The
 * base writer gets a Writer that throws on use, since no text is ever produced.
 */
package app.model;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the JSON tree of what is written to it instead of writing text: result holds the
 * finished element, stack the objects and arrays still open.
 */
final class FocusFinder extends InputChannel {
    private static final Writer UNWRITABLE = new Writer() {
        @Override
        public void write(char[] buffer, int offset, int length) {
            throw new AssertionError();
        }

        @Override
        public void flush() {
            throw new AssertionError();
        }

        @Override
        public void close() {
            throw new AssertionError();
        }
    };

    final List<ByteBufferFactory> stack = new ArrayList<>();
    /**
     * Starts as the null element, which stays the result if nothing is written.
     */
    ByteBufferFactory result = ByteBufferDataSource.INSTANCE;
    /**
     * Set by name and cleared by put once the member's value arrives.
     */
    private String pendingName;

    FocusFinder() {
        super(UNWRITABLE);
    }

    private void put(ByteBufferFactory value) throws IOException {
        // A pending name means the top is an object, which name has already checked.
        if (this.pendingName != null) {
            ((ApkSigningBlockUtils) this.stack.get(this.stack.size() - 1)).members.put(this.pendingName, value);
            this.pendingName = null;
        } else if (this.stack.isEmpty()) {
            this.result = value;
        } else {
            ByteBufferFactory top = this.stack.get(this.stack.size() - 1);
            // Without a name, only an array can take a value; an object on top here means name was
            // skipped.
            if (!(top instanceof ApkSignatureVerifier)) {
                throw new IllegalStateException();
            }
            ((ApkSignatureVerifier) top).elements.add(value);
        }
    }

    @Override
    public InputChannel beginArray() throws IOException {
        ApkSignatureVerifier array = new ApkSignatureVerifier();
        put(array);
        // The container is pushed after put so that it is first attached to its parent.
        this.stack.add(array);
        return this;
    }

    @Override
    public InputChannel endArray() throws IOException {
        // Fails when nothing is open, when a name still waits for its value, or when the top is an
        // object.
        if (this.stack.isEmpty() || this.pendingName != null || !(this.stack.get(this.stack.size() - 1) instanceof ApkSignatureVerifier)) {
            throw new IllegalStateException();
        }
        this.stack.remove(this.stack.size() - 1);
        return this;
    }

    @Override
    public InputChannel beginObject() throws IOException {
        ApkSigningBlockUtils object = new ApkSigningBlockUtils();
        put(object);
        this.stack.add(object);
        return this;
    }

    @Override
    public InputChannel endObject() throws IOException {
        if (this.stack.isEmpty() || this.pendingName != null || !(this.stack.get(this.stack.size() - 1) instanceof ApkSigningBlockUtils)) {
            throw new IllegalStateException();
        }
        this.stack.remove(this.stack.size() - 1);
        return this;
    }

    @Override
    public InputChannel name(String name) throws IOException {
        if (this.stack.isEmpty() || this.pendingName != null || !(this.stack.get(this.stack.size() - 1) instanceof ApkSigningBlockUtils)) {
            throw new IllegalStateException();
        }
        this.pendingName = name;
        return this;
    }

    @Override
    public InputChannel nullValue() throws IOException {
        put(ByteBufferDataSource.INSTANCE);
        return this;
    }

    @Override
    public InputChannel value(String value) throws IOException {
        // A null string or number is stored as the null element.
        put(value == null ? ByteBufferDataSource.INSTANCE : new PrimitiveValue(value));
        return this;
    }

    @Override
    public InputChannel writeNumber(Number value) throws IOException {
        put(value == null ? ByteBufferDataSource.INSTANCE : new PrimitiveValue(value));
        return this;
    }

    @Override
    public InputChannel read(boolean value) throws IOException {
        put(new PrimitiveValue(value));
        return this;
    }
}
