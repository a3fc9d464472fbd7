/*
 * Holds two shared static int values and one shared lock object.
 */
package app.model;

public final class InterceptHandlerState {
   public static int first;
   public static int second;
   public static final Object lock = new Object();
}
