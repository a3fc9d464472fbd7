/*
 * Binder interface with one call that takes a Bundle and returns a Bundle.
 */
package app.model;

public interface ReferrerService extends android.os.IInterface {
    android.os.Bundle getReferrer(android.os.Bundle data);
}
