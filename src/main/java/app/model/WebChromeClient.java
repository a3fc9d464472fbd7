/*
 * Public static lock object and three shared integer counters, all unsynchronized.
 */
package app.model;

public final class WebChromeClient
{
  public static final Object LOCK = new Object();
  public static int firstInt = 0;
  public static int secondInt = 0;
  public static int thirdInt = 0;
}
