package app.model;

import android.os.Parcelable;

/**
 * Parcelable handle of a key identified by an alias.
 */
public interface StoredKeyHandle extends Parcelable {
    /**
     * Returns the alias associated with this holder.
     *
     * @return The alias of the private/public key pair.
     */
    String getAlias();

    /**
     * Returns the status of this holder.
     *
     * @return <code>true</code> if the object is ready to be used.
     */
    boolean isReady();

    /**
     * Restores the saved state.
     */
    void read();

    /**
     * Saves the current state.
     *
     * @return <code>true</code> if the state was written.
     */
    boolean write();
}
