/*
 * Sends the string models taken from the bundle to a service object reached through reflection and
 * reports the outcome to the sync request's listener. The request carries the items, and a
 * NamedCode is passed in as the response. After the call the listener's write runs, then the
 * listener gets the response's code and name along with the returned entity.
 */
package app.model;

import android.os.Bundle;

import app.model.WebSettings;

public final class ListSyncAction
        extends ServiceCallTask {

    public ListSyncAction( IntentContext context , Bundle params ) {
        super( context , params );
    }

    @Override
    public final void execute( Bundle params ) {
        try {
            PhotoList request = new PhotoList();
            request.items = getStringModels( params );

            SyncRequest syncRequest = super.context.getSyncRequest();
            NamedCode response = new NamedCode();
            ServiceHandle handle = syncRequest.client.getService();
            // The service class is resolved at runtime and called through reflection.
            Object service;
            try {
                service = ( (Class<?>) WebSettings.write( 4 , 693 , (char) 0 ) ).getMethod( "read" , (Class<?>[]) null ).invoke( handle , (Object[]) null );
            } catch ( Throwable e ) {
                Throwable cause = e.getCause();
                if ( cause != null ) {
                    throw cause;
                }
                throw e;
            }
            BaseJsonEntity result;
            try {
                result = (BaseJsonEntity) ( (Class<?>) WebSettings.write( 4 , 713 , (char) 21962 ) ).getMethod( "read" , String.class , BaseJsonEntity.class , BaseJsonEntity.class , int.class ).invoke( service , "" , request , response , 10000 );
            } catch ( Throwable e ) {
                Throwable cause = e.getCause();
                if ( cause != null ) {
                    throw cause;
                }
                throw e;
            }
            syncRequest.listener.write();
            // code and name are read from the response object after the call, so they hold
            // whatever the call left in it.
            syncRequest.listener.handleListResult( response.code , response.name , result );
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged. With T
     * inferred as RuntimeException, callers need not declare checked exceptions, and the return
     * type lets them write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
