/*
 * Holds a single string payload and nothing else.
 */
package app.model;

public class ResultRecord {
    public String payload;
}
