/*
 * Segment kinds; the legacy delegate turns OUTER into OUTER_IN and INNER into INNER_OUT by
 * position.
 */
package app.model;

public enum CalendarViewMaterialDelegate {
  OUTER, OUTER_IN, INNER_OUT, INNER;
}
