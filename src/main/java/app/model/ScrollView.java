/*
 * Tests two chars for equality, optionally ignoring case.
 */
package app.model;

public final class ScrollView {

   public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
      if (first == second) {
         return true;
      }
      if (!ignoreCase) {
         return false;
      }
      if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
         return true;
      }
      // Some letters only match once lowercased, so both case mappings are tried.
      return Character.toLowerCase(first) == Character.toLowerCase(second);
   }
}
