/*
 * Holds an integer result and a string of data.
 */
package app.model;

public class RestoreSessionResponse {
    public int result;
    public String data;
}
