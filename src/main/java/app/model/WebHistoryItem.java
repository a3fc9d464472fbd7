/*
 * Public static lock object with one shared unsynchronized integer count.
 */
package app.model;

public final class WebHistoryItem
{
  public static final Object LOCK = new Object();
  public static int count = 0;
}
