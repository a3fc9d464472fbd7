/*
 * Immutable holder whose single flag is always true after construction.
 */
package app.model;

public final class CookieSyncManager
{

    public final boolean enabled;

    CookieSyncManager()
    {
        enabled = true;
    }
}
