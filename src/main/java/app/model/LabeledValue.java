/*
 * Read-only pair of strings, a label and its value.
 */
package app.model;

public interface LabeledValue {
    String getLabel();

    String getValue();
}
