/*
 * Holds a response's payload and its status code, both as strings.
 */
package app.model;

public class Response {
    public String payload;
    public String statusCode;
}
