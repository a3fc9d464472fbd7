/*
 * Contract for resolving image paths, opening a stream, sizing and clearing.
 */
package app.model;

import java.io.InputStream;

public interface StreamSource {
    String resolve(String imagePath);

    void clear();

    int size();

    InputStream openStream();

    String getName();
}
