package app.model;

// The key under which a Firebase app hands out its event publisher (ViewUtils.read).
public interface LongSparseLongArray {
}
