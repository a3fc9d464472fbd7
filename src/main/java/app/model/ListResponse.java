/*
 * Mutable holder for a single call id string, set and read directly.
 */
package app.model;

public class ListResponse {
    public String callId;
}
