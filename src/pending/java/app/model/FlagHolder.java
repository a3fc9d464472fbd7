package app.model;

/**
 * Mutable boolean holder. The enabled flag starts false by Java default.
 */
public final class FlagHolder {
    public boolean enabled;
}
