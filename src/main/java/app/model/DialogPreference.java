/*
 * Single-method callback that receives one result of the generic type.
 */
package app.model;

public interface DialogPreference<TResult> {
    void onResult(TResult result);
}
