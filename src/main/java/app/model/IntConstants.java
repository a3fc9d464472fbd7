package app.model;

/**
 * Plain int constants; the private VALUES array lists them, 1 then 2.
 */
public final class IntConstants {
  public static final int FIRST = 1;
  public static final int SECOND = 2;

  /** All values of this enumeration, in the order they are declared. */
  private static final int[] VALUES = new int[] { 1, 2 };
}
