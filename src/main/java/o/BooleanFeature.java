package o;

/**
 * A feature that is on or off.
 */
interface BooleanFeature {
    boolean isEnabled();
}
