/*
 * Runnable that, when run, disconnects the client of the held ClientHolder, passing a reason that
 * names the client's runtime class.
 */
package app.model;

/**
 * A {@link java.lang.Runnable} which disconnects the holder's client because it was signed out.
 */
final class
        DisconnectOnSignOut
implements
Runnable
{
    private final ClientHolder

            activity;

    DisconnectOnSignOut
    (
            final ClientHolder

                    activity
    ) {
        this.activity = activity;
    }



    @Override
    public final void     run(
    )
    {
                    // The message is the class name plus the fixed text, e.g. "Foo disconnecting
                    // because it was signed out."
                    this.activity.connection.client.disconnect(

                            new StringBuilder(this.activity.connection.client.getClass().getName()).append(" disconnecting because it was signed out.")
                                    .toString()
                    );
    }
}
