/*
 * Mutable holder for one boolean that callers read and set directly.
 */
package app.model;

public final class EnabledFlagHolder {
    public boolean enabled;
}
