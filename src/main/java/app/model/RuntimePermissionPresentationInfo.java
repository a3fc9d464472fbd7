/*
 * Five constants, each carrying a fixed number from 0 to 4. fromNumber maps a number back to its
 * constant, and toString reports both the number and the name.
 */
package app.model;

public enum RuntimePermissionPresentationInfo implements Gesture {
  UNKNOWN(0),
  STRING(1),
  NUMBER(2),
  BOOLEAN(3),
  STATEMENT(4);

  private static final RuntimePermissionPresentationInfo[] VALUES =
      {UNKNOWN, STRING, NUMBER, BOOLEAN, STATEMENT};

  private final int number;

  /**
   * @param number value for this Constant
   */
  RuntimePermissionPresentationInfo(int number) {
    this.number = number;
  }

  private static final DdmHandleThread<RuntimePermissionPresentationInfo> factory =
      new VersionedPackage();

  @Override
  public final String toString() {
    // The text joins the class name, the identity hash in hex, the number and the name; for
    // example, STRING shows number=1 name=STRING.
    return new StringBuilder("<").append(getClass().getName()).append('@')
        .append(Integer.toHexString(System.identityHashCode(this))).append(" number=")
        .append(number).append(" name=").append(name()).append('>').toString();
  }

  public static DdmRegister getFactory() {
    return PackageOptimizationInfo.INSTANCE;
  }

  /**
   * @param value of enum
   * @return enum constant  by its value
   */
  public static RuntimePermissionPresentationInfo fromNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return STRING;
      case 2: return NUMBER;
      case 3: return BOOLEAN;
      case 4: return STATEMENT;
      // Any number outside 0 to 4 gives null rather than an exception.
      default: return null;
    }
  }
}
