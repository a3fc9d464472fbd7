/*
 * Returns device identity strings from android.os.Build through instance methods; getVersion gives
 * the user-visible release string, such as "14", not the numeric SDK level.
 */
package com.meltatec.client.android.sdk.wrappers;

import android.os.Build;

public final class BuildInfo {
    public final String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public final String getModel() {
        return Build.MODEL;
    }

    public final String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public final String getHardware() {
        return Build.HARDWARE;
    }

    public final String getProduct() {
        return Build.PRODUCT;
    }

    public final String getVersion() {
        return Build.VERSION.RELEASE;
    }
}
