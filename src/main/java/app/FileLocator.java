/*
 * Declares six accessors, each returning a File; implementations decide where each points.
 */
package app;

import java.io.File;

public interface FileLocator {
    File getCacheFile();

    File getConfigFile();

    File getDataFile();

    File getLogFile();

    File getTempFile();

    File getBackupFile();
}
