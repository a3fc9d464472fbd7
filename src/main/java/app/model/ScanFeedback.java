package app.model;

import android.content.Context;
import android.os.Vibrator;

// Lets the user feel that a code was read.
public final class ScanFeedback {

    private ScanFeedback() {
    }

    public static void notifySuccess(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(100);
        }
    }
}
