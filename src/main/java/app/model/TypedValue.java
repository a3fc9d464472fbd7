package app.model;

public final class TypedValue extends ByteBufferFactory {
    // The naming strategy that keeps Java field names as JSON names.
    public static final FieldNamer IDENTITY = java.lang.reflect.Field::getName;

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
