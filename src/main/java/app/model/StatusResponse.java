/*
 * Response holding a single int result and nothing else.
 */
package app.model;

public class StatusResponse {
    public int result;
}
