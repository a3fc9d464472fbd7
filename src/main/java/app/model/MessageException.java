package app.model;

/**
 * Exception that carries a TitledMessage.
 */
public final class MessageException extends Exception {

    /**
     * The underlying TitledMessage
     */
    public final TitledMessage titledMessage;

    /**
     * Initialize a new instance of the MessageException class
     *
     * @param titledMessage The TitledMessage to use
     */
    public MessageException(TitledMessage titledMessage) {
        // Without a toString in TitledMessage, this is the default object description. A null
        // message gives "null".
        super(String.valueOf(titledMessage));
        this.titledMessage = titledMessage;
    }
}
