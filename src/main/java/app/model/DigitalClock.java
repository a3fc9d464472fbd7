/*
 * Holds one shared instance whose string form is always "kotlin.Unit".
 */
package app.model;

public final class DigitalClock {
    public static final DigitalClock write = new DigitalClock();

    private DigitalClock() {
    }

    public final String toString() {
        return "kotlin.Unit";
    }
}
