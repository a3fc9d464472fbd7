/*
 * Checked exception with no state of its own, built with no message, a message or a cause.
 */
package app.model;

public final class DataException extends Exception
{
    public DataException() {
    }
    
    public DataException(final String s) {
        super(s);
    }
    
    public DataException(final Throwable t) {
        super(t);
    }
}
