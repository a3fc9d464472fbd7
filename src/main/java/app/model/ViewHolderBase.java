/*
 * Empty base type that only subclasses or package code can instantiate.
 */
package app.model;

public class ViewHolderBase {
    protected ViewHolderBase() {
    }
}
