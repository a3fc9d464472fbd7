/*
 * String null-fallback helper: an empty string is kept, only null replaced.
 */
package app.model;

final class Defaults {
    private Defaults() {
    }

    static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
