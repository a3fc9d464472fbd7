package app.model;

import android.content.Context;

/**
 * The text detector of the acceptgiro scanner, over the recognizer of its DetectorHandle.
 */
public final class QrCodeDetector extends TextDetector {
    private final DetectorHandle handle;

    public QrCodeDetector(DetectorHandle handle, byte flags) {
        this.handle = handle;
    }

    public static final class Builder {
        public final Context context;
        public final int options;

        public Builder(Context context) {
            this.context = context;
            this.options = 0;
        }
    }
}
