package app.model;

import java.io.File;

// A directory that files such as MarkerFile's are kept in.
public interface FileStore {
    File getDirectory();
}
