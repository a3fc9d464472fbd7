/*
 * Marks the cached amount summary for a key read from the bundle. It then sends that key, with a
 * parcelable list from the bundle, to a service object reached through reflection and passes the
 * returned entity to the presenter's view. The view is reset before handleLookupResult runs.
 * Bundle keys are produced by decode, which XORs characters while holding a shared lock.
 */
package app.model;

import android.os.Bundle;

import java.util.ArrayList;

import app.model.WebSettings;

public final class StringLookupAction
        extends ServiceCallTask {

    // Key for decoding the obfuscated string constants.
    private static long xorKey = 6284800173251110863L;

    public StringLookupAction( IntentContext context , Bundle params ) {
        super( context , params );
    }

    @Override
    public final void execute( Bundle params ) {
        try {
            String key = params.getString( decode( 1 , new char[]{} ).intern() );

            ExtraRecord extras = super.context.getExtras();
            ObservableListMap<String, AmountSummary> summaries = extras.summaries;
            // A null summaries map or an absent key skips the marking, and the request is still
            // sent.
            if ( summaries != null ) {
                if ( summaries.containsKey( key ) ) {
                    AmountSummary summary;
                    // The summary is only fetched when the key's class fits the map's keyType.
                    if ( key != null && summaries.keyType.isAssignableFrom( key.getClass() ) ) {
                        summary = summaries.get( key );
                    } else {
                        summary = null;
                    }
                    summary.marked = true;
                }
            }

            ArrayList items = params.getParcelableArrayList( decode( 1 , new char[]{} ).intern() );

            Presenter presenter = super.context.getPresenter();
            RequestData request = new RequestData();
            request.items = items;
            request.key = key;
            // The FlagSetting goes into the call as the response object, and its enabled field is
            // read after the call returns.
            FlagSetting response = new FlagSetting();
            ServiceHandle handle = presenter.client.getService();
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
            presenter.view.reset();
            TransactionView view = presenter.view;
            boolean enabled = response.enabled;
            // As in the flag case, the view receives the entity returned by the call, not the
            // response object.
            view.handleLookupResult( result );
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode( int offset , char[] data ) {
        String result;
        // DecoderState's index and position are shared statics, so decodes are serialised on its
        // lock.
        synchronized ( DecoderState.lock ) {
            char[] chars = DecoderState.prepare( xorKey , data , offset );
            // The first four characters of the prepared array act as a repeating key and are left
            // out of the result, so decoding starts at index 4.
            DecoderState.index = 4;
            while ( DecoderState.index < chars.length ) {
                DecoderState.position = DecoderState.index - 4;
                // Each later character is XORed with key character index % 4 and with position
                // times xorKey. The long result is cut to its low 16 bits by the int and char
                // casts. For index 6, position is 2 and the key character is chars[2].
                chars[DecoderState.index] = (char) (int) ( chars[DecoderState.index] ^ chars[DecoderState.index % 4] ^ DecoderState.position * xorKey );
                DecoderState.index++;
            }
            // An array of exactly four characters yields an empty string.
            result = new String( chars , 4 , chars.length - 4 );
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
