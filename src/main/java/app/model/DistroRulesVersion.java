/*
 * Accessors for a long minimum, maximum and default value.
 */
package app.model;

public interface DistroRulesVersion {
    long getMinValue();

    long getMaxValue();

    long getDefaultValue();
}
