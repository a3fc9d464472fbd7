/*
 * Holds an account key, a token string and a bank type.
 */
package app.model;

public class RestoreRequest {
    public AccountKey accountKey;
    public String token;
    public BankType bankType;
}
