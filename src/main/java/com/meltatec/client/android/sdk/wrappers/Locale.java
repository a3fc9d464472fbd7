/*
 * Returns the current JVM default locale, read anew on every call.
 */
package com.meltatec.client.android.sdk.wrappers;

public final class Locale {
    public final java.util.Locale getDafault() {
        return java.util.Locale.getDefault();
    }
}
