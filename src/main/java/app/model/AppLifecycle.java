/*
 * Final holder class whose nested Callbacks interface declares no methods at all.
 */
package app.model;

public final class AppLifecycle {

    public interface Callbacks {
    }
}
