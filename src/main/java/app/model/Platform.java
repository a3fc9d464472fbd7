/*
 * A one-constant enum whose only value is ANDROID.
 */
package app.model;

public enum Platform {
    ANDROID
}
