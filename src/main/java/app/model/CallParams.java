/*
 * The result code, message and data of a call, as open fields.
 */
package app.model;

public class CallParams {
    public int resultCode;
    public String resultMessage;
    public String resultData;
}
