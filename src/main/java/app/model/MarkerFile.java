/*
 * Creates an empty file with a given name inside a FileStore's directory, for use as a marker.
 */
package app.model;

final class MarkerFile {
    final java.lang.String fileName;
    final FileStore directory;

    public MarkerFile(java.lang.String fileName, FileStore directory) {
        this.fileName = fileName;
        this.directory = directory;
    }

    // Creates the marker file; a failure is logged and reported as false.
    public final boolean createMarker() {
        boolean created;
        try {
            // createNewFile returns false when the file already exists, so the result is true only
            // when this call made the file.
            created = new java.io.File(this.directory.getDirectory(), this.fileName).createNewFile();
        } catch (java.io.IOException e) {
            AppLogger.getInstance()
                    .error(new java.lang.StringBuilder().append("Error creating marker: ")
                    .append(this.fileName).toString(), e);
            created = false;
        }
        return created;
    }
}
