package app.model;

/**
 * The callbacks of a sign-in, handed to the sign-in service as a binder interface.
 */
public interface CleartextNetworkViolation extends android.os.IInterface {
}
