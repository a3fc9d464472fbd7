/*
 * Public-field holder that adds a status code, status text and payload to AbstractMessage.
 */
package app.model;

public class StatusMessage extends AbstractMessage {
    public String statusCode;
    public String statusText;
    public String payload;
}
