/*
 * Generic interface whose one method yields a ByteBufferFactory.
 */
package app.model;

public interface SignatureInfo<T> {
    ByteBufferFactory getBufferFactory();
}
