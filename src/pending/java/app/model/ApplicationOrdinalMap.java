/*
 * Two identical lookup tables from ContactChoice.Status ordinals to case numbers 1 to 5, filled
 * once in the static initializer.
 */
package app.model;

/**
 * Lookup tables from ContactChoice.Status ordinals to switch case numbers.
 */
public final class ApplicationOrdinalMap {
  /**
   * Sized by the enum's value count; any status not assigned below keeps Java's default of 0.
   */
  public static final int[] MAPPING = new int[ContactChoice.Status.values().length];
  public static final int[] SWITCH_MAP;

  static {
    // For example, MULTIPLE maps to 4 wherever its ordinal falls.
    MAPPING[ContactChoice.Status.EMPTY.ordinal()] = 1;
    MAPPING[ContactChoice.Status.NO_PHONE_NUMBERS.ordinal()] = 2;
    MAPPING[ContactChoice.Status.NO_EMAIL_ADDRESSES.ordinal()] = 3;
    MAPPING[ContactChoice.Status.MULTIPLE.ordinal()] = 4;
    MAPPING[ContactChoice.Status.SINGLE.ordinal()] = 5;
    SWITCH_MAP = new int[ContactChoice.Status.values().length];
    SWITCH_MAP[ContactChoice.Status.EMPTY.ordinal()] = 1;
    SWITCH_MAP[ContactChoice.Status.NO_PHONE_NUMBERS.ordinal()] = 2;
    SWITCH_MAP[ContactChoice.Status.NO_EMAIL_ADDRESSES.ordinal()] = 3;
    SWITCH_MAP[ContactChoice.Status.MULTIPLE.ordinal()] = 4;
    SWITCH_MAP[ContactChoice.Status.SINGLE.ordinal()] = 5;
  }
}
