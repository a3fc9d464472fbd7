/*
 * Holds a bank type, three string values and the device's manufacturer and model.
 */
package app.model;

public class RestoreSessionRequest {
    public BankType bankType;
    public String value;
    public String secondValue;
    public String extraValue;
    public String manufacturer;
    public String model;
}
