/*
 * Converts a single float value into its String form.
 */
package app.model;

public interface FloatFormatter {
    String format(float f);
}
