/*
 * A response holder whose only field is the call id.
 */
package app.model;

public class PassthroughResponse {
    public String callId;
}
