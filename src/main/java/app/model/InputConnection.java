package app.model;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

// Asks the user for permissions; the answer comes back in the activity's onRequestPermissionsResult.
public final class InputConnection {

    private InputConnection() {
    }

    public static void write(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
