/*
 * A single-method yes-or-no test applied to a string value.
 */
package app.model;

public interface StringPredicate {
    boolean test(String value);
}
