/*
 * Contract for supplying base, temporary and per-file paths, a directory, file naming and MIME
 * metadata, a stream for a path, and a locale.
 */
package app.model;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

/**
 * Provides paths, names, files and the locale.
 */
public interface PathProvider {

    String getBasePath();

    String getPathFor(String filename);

    File getDirectory();

    String getTempPath();

    String getLabel();

    String getFileExtension();

    String getMimeType();

    String getFileName();

    String getDisplayName();

    InputStream openFile(String path);

    Locale getLocale();
}
