package app.model;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

// What the device offers: accessibility services and a fingerprint reader.
public final class DeviceCheck {
    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    // A screen reader such as TalkBack explores by touch.
    public static boolean isScreenReaderActive(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    // The device is locked with a PIN, pattern or password.
    public static boolean isPassed(Context context) {
        KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return manager != null && manager.isKeyguardSecure();
    }

    // A reader is present and at least one finger is enrolled.
    public static boolean isFingerprintAvailable(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
