/*
 * Read-only accessors for two longs, a double, a boolean, a string.
 */
package app.model;

public interface DisplayManagerInternal {
    long getLongValue();

    long getLongOther();

    double getDoubleValue();

    boolean isBooleanValue();

    String getStringValue();
}
