package app.model;

import java.io.File;

/** The files a session's native crash data is kept in. */
public interface SessionFiles {
    File getDumpFile();

    File getImagesFile();

    File getMetadataFile();

    File getSessionFile();

    File getAppFile();

    File getDeviceFile();
}
