/*
 * Generic supplier contract: each implementer hands back a value of type T when asked.
 */
package app.model;

public interface CheckedTextView<T> {

	T provide();
}
