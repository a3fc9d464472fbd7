package app.model;

/**
 * The account's feature switches. Its checks are looked up and invoked by reflection through the
 * hidden class table, so no member is called directly.
 */
public final class FeatureConfig {
}
