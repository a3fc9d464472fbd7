/*
 * Provider that exposes a TypeError on top of the base provider contract.
 */
package app.model;

public interface TypeErrorProvider extends BaseProvider {
    TypeError getTypeError();
}
