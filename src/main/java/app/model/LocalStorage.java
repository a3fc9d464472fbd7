package app.model;

import android.content.Context;

import java.io.File;

/**
 * The app's private folders of stored files.
 */
public final class LocalStorage {
    private LocalStorage() {
    }

    /** Deletes the folder's files, then the folder. */
    public static void remove(Context context, String folder) {
        File directory = new File(context.getFilesDir(), folder);
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        directory.delete();
    }
}
