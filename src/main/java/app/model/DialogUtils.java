/*
 * Declares an empty package-private class with only a public no-argument constructor.
 */
package app.model;

class DialogUtils {
  public DialogUtils() {}
}
