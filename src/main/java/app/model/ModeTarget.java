/*
 * Receives a mode as a plain int through its single method applyMode.
 */
package app.model;

interface ModeTarget {
    void applyMode(int mode);
}
