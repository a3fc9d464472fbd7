package app.model;

public final class WebBackForwardList
{
  /**
   * These are public static fields; any locking on IconCompatParcelizer is up to the callers.
   */
  public static final Object IconCompatParcelizer = new Object();
  public static int ComponentActivity$2 = 0;
  public static int RemoteActionCompatParcelizer = 0;
  public static char read;
  public static char write;
}
