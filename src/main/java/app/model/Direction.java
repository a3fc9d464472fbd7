/*
 * Two constants, INCOME and EXPENSE, with no fields or behaviour.
 */
package app.model;

public enum Direction {
    INCOME, EXPENSE
}
