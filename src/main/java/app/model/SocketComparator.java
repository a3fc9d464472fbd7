/*
 * Orders script values for sorting. Undefined values always go last. Other values are compared by
 * their string forms, or, when a script function is supplied, by the number that function returns
 * for the pair, which is called in the stored environment.
 */
package app.model;

final class SocketComparator implements java.util.Comparator {
  final ScriptFunction client;
  final Environment costContext;
  SocketComparator(ScriptFunction client, Environment costContext) {
    this.client = client;
    this.costContext = costContext;
  }

  @Override
  public final int compare(java.lang.Object o1, java.lang.Object o2) {
    int compare = 0;
    ScriptValue b1 = (ScriptValue) o1;
    ScriptValue b2 = (ScriptValue) o2;
    ScriptFunction client = this.client;
    Environment costContext = this.costContext;

      // With no function, sorting "b", undefined and "a" gives "a", "b", undefined.
      if (b1 instanceof UndefinedValue) {
        if (b2 instanceof UndefinedValue) {
          compare = 0;
        } else {
          // Undefined values sort after everything else
          compare = 1;
        }
      } else if (b2 instanceof UndefinedValue) {
        // This mirrors the branch above, so the order comes out the same whichever side holds the
        // undefined value.
        compare = -1;
      } else if (client == null) {
        // Without a comparison function, compare the string forms
        compare = b1.asString().compareTo(b2.asString());
      } else {
        // Otherwise let the comparison function decide the order
        compare = (int) NumberConversions.toInteger(
            client.invoke(costContext, java.util.Arrays.asList(new ScriptValue[] {b1, b2})).asNumber().doubleValue());
      }
    return compare;
  }

}
