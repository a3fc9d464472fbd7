package app.model;

import android.content.Context;

import java.io.File;

// The scan's own frame photos (ScanPreview keeps one per format as <format>.jpg among the session's
// files); what the applicant keeps is copied under its own name first.
public final class SessionHelper {

    private SessionHelper() {
    }

    public static void clear(Context context) {
        String directory = ImageStorage.getDirectory(context, "sessionData", false);
        for (DocumentFormat format : DocumentFormat.values()) {
            new File(directory, format.name() + ".jpg").delete();
        }
    }
}
