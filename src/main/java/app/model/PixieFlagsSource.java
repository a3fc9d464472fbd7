package app.model;

/**
 * The measurement module's pixie flags.
 */
interface PixieFlagsSource {
    boolean isEesEnabled();

    boolean isAvailable();
}
