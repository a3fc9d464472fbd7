/*
 * Four directions, each given an int code from 4 for UP to 1 for DOWN.
 */
package app.model;

public enum CalendarView {
  UP(4),
  LEFT(3),
  RIGHT(2),
  DOWN(1);
  
  private int value;
  
  CalendarView(int value) {
    this.value = value;
  }
}
