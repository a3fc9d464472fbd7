/*
 * Single-constant enum: a range covering past dates up to today.
 */
package app.model;

public enum DateRange {
    PAST_AND_TODAY
}
