/*
 * Sends one flag record with enabled set to true to a service object reached through reflection,
 * then hands the returned entity to the presenter's view. The service comes from the presenter's
 * client handle. Its read method gets an empty string, the request, a blank response and 10000.
 * The view is reset before it receives the result. Any throwable raised along the way leaves
 * execute unchanged through sneakyThrow.
 */
package app.model;

import android.os.Bundle;

import app.model.WebSettings;

public final class FlagSyncAction
        extends ServiceCallTask {

    public FlagSyncAction( IntentContext context , Bundle params ) {
        super( context , params );
    }

    @Override
    public final void execute( Bundle params ) {
        try {
            FlagRecord3 flagRecord = new FlagRecord3();
            flagRecord.enabled = true;

            Presenter presenter = super.context.getPresenter();
            ThumbnailRecord request = new ThumbnailRecord();
            request.record = flagRecord;
            BlankRecord response = new BlankRecord();
            ServiceHandle handle = presenter.client.getService();
            // The service class is resolved at runtime and called through reflection.
            Object service;
            try {
                service = ( (Class<?>) WebSettings.write( 4 , 693 , (char) 0 ) ).getMethod( "read" , (Class<?>[]) null ).invoke( handle , (Object[]) null );
            } catch ( Throwable e ) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException,
                // so the cause is rethrown to surface the real error. A throwable with no cause,
                // such as a failed getMethod lookup, is rethrown as is.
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
            presenter.view.reset();
            // The result handed on is the entity returned by the reflective call, not the response
            // object passed into it.
            presenter.view.handleFlagResult( result );
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
