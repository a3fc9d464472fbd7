package app.model;

final class ClientTransactionHandler
    implements Runnable
{

    private final AuthenticationRequiredException exception;

    ClientTransactionHandler(AuthenticationRequiredException exception)
    {
        this.exception = exception;
    }

    /**
     * Passes the exception's stored result to its stored callback on whichever thread runs this.
     */
    @Override
    public final void run()
    {
        // Hands the stored result to the stored callback
        exception.callback.onResult(exception.result);
    }
}
