/*
 * Two boolean queries; DisplayManagerGlobal implements this interface.
 */
package app.model;

public interface DisplayManager {
    boolean isPersistLastModifiedEnabled();
    boolean isAlwaysTrue();
}
