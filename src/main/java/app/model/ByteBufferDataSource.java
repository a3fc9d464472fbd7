package app.model;

public final class ByteBufferDataSource extends ByteBufferFactory {
    public static final ByteBufferDataSource INSTANCE = new ByteBufferDataSource();

    @Deprecated
    public ByteBufferDataSource() {
    }

    /**
     * Every instance is equal to every other and shares one hash, so INSTANCE can stand for any of
     * them.
     */
    public final int hashCode() {
        return getClass().hashCode();
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ByteBufferDataSource);
    }
}
