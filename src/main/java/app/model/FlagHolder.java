/*
 * Derivation parameters made of one public boolean, set at construction and writable afterwards.
 */
package app.model;

public class FlagHolder implements DerivationParameters {
    public boolean flag;

    public FlagHolder(boolean apply) {
        this.flag = apply;
    }
}
