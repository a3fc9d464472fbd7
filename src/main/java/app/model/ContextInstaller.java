package app.model;

import android.content.Context;

// Installs extra code into the application's class loader once its base context is attached. Since Android 5 the
// runtime loads all of the app's dex files itself, so there is nothing left to install.
public final class ContextInstaller {
    private ContextInstaller() {
    }

    public static void install(Context context) {
    }
}
