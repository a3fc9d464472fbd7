package com.adobe.marketing.mobile;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MobileCore of the Adobe mobile SDK (com.adobe.marketing.mobile), which no package registry serves.
// Keeps the application, the registered extensions and the app id in memory; sends nothing.
public final class MobileCore {
    private static Application application;
    private static final List<String> extensions = new ArrayList<>();
    private static String appId;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    // Registers an extension; as in the SDK, that fails before setApplication.
    static void register(String name) throws InvalidInitException {
        if (application == null) {
            throw new InvalidInitException();
        }
        extensions.add(name);
    }

    // Starts the registered extensions, then calls back.
    public static void write(AdobeCallback callback) {
        if (callback != null) {
            callback.call(extensions.size());
        }
    }

    // Configures the SDK with an app id.
    public static void ComponentActivity$2(String id) {
        appId = id;
    }

    public static void log(LoggingMode mode, String tag, String message) {
        Log.d(tag, message);
    }
}
