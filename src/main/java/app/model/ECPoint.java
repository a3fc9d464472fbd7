/*
 * A one-method contract whose implementations take an ECField through read.
 */
package app.model;

public interface ECPoint {
    void read(ECField field);
}
