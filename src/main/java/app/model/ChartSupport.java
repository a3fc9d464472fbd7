/*
 * Declares nothing beyond what every Java class inherits.
 */
package app.model;

public class ChartSupport {
}
