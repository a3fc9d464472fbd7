package app.model;

/**
 * Declares a single boolean query, isCalibrated, for implementers to answer.
 */
public interface TouchCalibration {
    boolean isCalibrated();
}
