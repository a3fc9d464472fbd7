package app.model;

/**
 * Passes the first of the two arguments on to {@link Callbacks}.
 */
public
        final  class
        CallbacksForwarder
    implements
        PairConsumer
{
    /**
     * Holds no state, so one shared instance serves all callers. The constructor is private.
     */
    public static final CallbacksForwarder INSTANCE = new CallbacksForwarder();
    private CallbacksForwarder(){}

    @Override
    public final void    accept
    (
            final Object

                    settingsItemName,
            final Object

                    handler
    ) {

        Callbacks.handle(settingsItemName);
    }
}
