/*
 * Supplies one string value through a single getter.
 */
package app.model;

public interface ValueProvider {
  String getValue();
}
