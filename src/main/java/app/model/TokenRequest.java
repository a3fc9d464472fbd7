/*
 * Mutable holder of a single token string, with no checks.
 */
package app.model;

public class TokenRequest {
    public String token;
}
