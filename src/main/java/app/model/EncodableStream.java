/*
 * Joins Encodable and Releasable and adds a read method returning an InputStream.
 */
package app.model;

import java.io.InputStream;

public interface EncodableStream extends Encodable, Releasable {
    InputStream read();
}
