/*
 * Request data: an account key and a count, as public mutable fields.
 */
package app.model;

public class SaveSessionRequest {
    public AccountKey accountKey;
    public int count;
}
