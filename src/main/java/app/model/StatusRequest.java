/*
 * Request holding a single BankType in its meta field.
 */
package app.model;

public class StatusRequest {
    public BankType meta;
}
