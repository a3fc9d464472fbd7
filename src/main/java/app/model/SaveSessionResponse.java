/*
 * Response data: status and result as ints, message and details as strings.
 */
package app.model;

public class SaveSessionResponse {
    public int status;
    public String message;
    public int result;
    public String details;
}
