/*
 * Holds a shared static count that starts at zero, and a lock object.
 */
package app.model;

public final class InterceptRegistryState {
   public static final Object lock = new Object();
   public static int count = 0;
}
