package app.model;

/**
 * A JSON primitive: a boolean, a number or a string.
 */
public final class MemoryMappedFileDataSource extends ByteBufferFactory {
    public final Object value;

    public MemoryMappedFileDataSource(Object value) {
        if (!(value instanceof Boolean || value instanceof Number || value instanceof String)) {
            throw new IllegalArgumentException("not a JSON primitive: " + value);
        }
        this.value = value;
    }

    public final boolean asBoolean() {
        return this.value instanceof Boolean ? (Boolean) this.value : Boolean.parseBoolean(asString());
    }

    public final Number asNumber() {
        return this.value instanceof Number ? (Number) this.value : new java.math.BigDecimal((String) this.value);
    }

    public final String asString() {
        return this.value instanceof Number ? asNumber().toString() : this.value.toString();
    }

    @Override
    public boolean getAsBoolean() {
        return asBoolean();
    }

    @Override
    public Number getAsNumber() {
        return asNumber();
    }

    @Override
    public String getAsString() {
        return asString();
    }
}
