/*
 * Handles a request code from the bundle. If the list stored under that code is empty, it asks a
 * service object reached through reflection for data over a date range; otherwise it starts an
 * activity with a decoded intent action. The range ends at the current time in the
 * Europe/Amsterdam zone, shifted by DateUtils.millisOffset. It starts 30 days earlier with daily
 * periods for BETALEN_LENEN, or one year earlier with monthly periods for any other feature. The
 * service result goes to the sync request's listener together with the response items. Bundle keys
 * and the action string come from decode, which shares static state under a common lock.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;
import java.util.TimeZone;

import app.model.WebBackForwardList;
import app.model.WebSettings;

public final class CalendarReminderAction
        extends ServiceCallTask {

    /**
     * Added to charBase to give the first decoded character.
     */
    private static int charOffset = 1964500287;
    private static short[] shortTable;
    /**
     * Added to the length argument; a sum of -1 means the real count is read from the table.
     */
    private static int lengthOffset = 30;
    /**
     * Added to the index argument to turn it into a table position.
     */
    private static int indexOffset = 1836654103;
    /**
     * While this is non-null the byte branches run and shortTable is not read.
     */
    private static byte[] byteTable = {};

    public CalendarReminderAction( IntentContext context , Bundle params ) {
        super( context , params );
    }

    @Override
    public final void execute( Bundle params ) {
        try {
            int id = getRequestCode( params );
            // The feature is compared by identity below. A bundle without this entry gives null,
            // which falls into the one-year branch.
            AccountFeature accountFeature = (AccountFeature) params.getParcelable( decode( -1964500218 , -1836654103 , (short) 0 , -31 , (byte) -77 ).intern() );

            super.context.getCallback().read( id );
            ObservableListMap lists = super.context.getExtras().listsById;
            Integer key = id;
            ObservableList list;
            // The map is only queried when the key's class fits its keyType; otherwise list stays
            // null.
            if ( key != null && lists.keyType.isAssignableFrom( key.getClass() ) ) {
                list = (ObservableList) lists.get( key );
            } else {
                list = null;
            }
            if ( list.size() <= 0 ) {
                Calendar now = Calendar.getInstance( TimeZone.getTimeZone( "Europe/Amsterdam" ) , DutchTextFormatter.getLocale() );
                now.setTimeZone( TimeZone.getTimeZone( "Europe/Amsterdam" ) );
                // Both calendars get the same millisOffset shift, so now and start are measured on
                // the same adjusted clock.
                now.setTimeInMillis( now.getTimeInMillis() + DateUtils.millisOffset );
                Calendar start;
                LocationInfo period;
                if ( accountFeature == AccountFeature.BETALEN_LENEN ) {

                    start = Calendar.getInstance( TimeZone.getTimeZone( "Europe/Amsterdam" ) , DutchTextFormatter.getLocale() );
                    start.setTimeZone( TimeZone.getTimeZone( "Europe/Amsterdam" ) );
                    start.setTimeInMillis( start.getTimeInMillis() + DateUtils.millisOffset );
                    // Calendar.add keeps the wall-clock time. Across a daylight-saving change the
                    // gap is therefore 30 calendar days, not exactly 2,592,000,000 ms.
                    start.add( Calendar.DAY_OF_MONTH , -30 );
                    period = LocationInfo.DAY;
                } else {
                    start = Calendar.getInstance( TimeZone.getTimeZone( "Europe/Amsterdam" ) , DutchTextFormatter.getLocale() );
                    start.setTimeZone( TimeZone.getTimeZone( "Europe/Amsterdam" ) );
                    start.setTimeInMillis( start.getTimeInMillis() + DateUtils.millisOffset );
                    // Going back a year clamps a day that no longer exists, so a 29 February start
                    // becomes 28 February.
                    start.add( Calendar.YEAR , -1 );
                    period = LocationInfo.MONTH;
                }
                Integer.valueOf( id );
                SyncRequest syncRequest = super.context.getSyncRequest();
                DateRangeRecord2 range = new DateRangeRecord2();
                range.id = id;
                range.end = now;
                range.start = start;
                range.period = period;

                CsListRecord response = new CsListRecord();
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
                    result = (BaseJsonEntity) ( (Class<?>) WebSettings.write( 4 , 713 , (char) 21962 ) ).getMethod( "read" , String.class , BaseJsonEntity.class , BaseJsonEntity.class , int.class ).invoke( service , "" , range , response , 10000 );
                } catch ( Throwable e ) {
                    Throwable cause = e.getCause();
                    if ( cause != null ) {
                        throw cause;
                    }
                    throw e;
                }
                syncRequest.listener.write();
                // response.items is read after the call, so it holds what the call put into the
                // response object. The listener's write runs first.
                syncRequest.listener.handleDateRangeResult( response.items , result );
            } else {
                // A list that already has entries skips the service call entirely and launches an
                // intent with a decoded action instead.
                Intent intent = new Intent( decode( -1964500222 , -1836654068 , (short) 0 , -31 , (byte) -86 ).intern() );
                IntentContext.launchIntent( super.context , intent );
            }
        } catch ( Throwable thrown ) {
            throw sneakyThrow( thrown );
        }
    }

    // Decodes an obfuscated string constant from the lookup tables.
    private static String decode( int charBase , int index , short delta , int length , byte mask ) {
        String result;
        // The working values live in static fields of WebBackForwardList, so every decode holds
        // this shared lock to keep concurrent calls from mixing them.
        synchronized ( WebBackForwardList.IconCompatParcelizer ) {
            StringBuilder builder = new StringBuilder();
            int count = length + lengthOffset;
            // For example, length -31 plus lengthOffset 30 gives -1, so the count is taken from
            // the table entry at index plus indexOffset.
            boolean fromTable = count == -1;
            if ( fromTable ) {
                if ( byteTable != null ) {
                    count = (byte) ( byteTable[indexOffset + index] + lengthOffset );
                } else {
                    count = (short) ( shortTable[indexOffset + index] + lengthOffset );
                }
            }
            // A count of zero or less skips the loop, and the result is an empty string.
            if ( count > 0 ) {
                // The table is read backwards, from count - 2 entries past the start position, or
                // one entry further when the count itself came from the table.
                WebBackForwardList.RemoteActionCompatParcelizer = index + count - 2 + indexOffset + ( fromTable ? 1 : 0 );
                WebBackForwardList.read = (char) ( charBase + charOffset );
                builder.append( WebBackForwardList.read );
                WebBackForwardList.write = WebBackForwardList.read;
                WebBackForwardList.ComponentActivity$2 = 1;
                while ( WebBackForwardList.ComponentActivity$2 < count ) {
                    if ( byteTable != null ) {
                        byte value = byteTable[WebBackForwardList.RemoteActionCompatParcelizer--];
                        // Each character is the previous one plus the table value shifted by delta
                        // and XORed with mask. The byte cast wraps the shifted value into
                        // -128..127 before the XOR, and the char cast keeps the low 16 bits.
                        WebBackForwardList.read = (char) ( WebBackForwardList.write + ( (byte) ( value + delta ) ^ mask ) );
                    } else {
                        short value = shortTable[WebBackForwardList.RemoteActionCompatParcelizer--];
                        WebBackForwardList.read = (char) ( WebBackForwardList.write + ( (short) ( value + delta ) ^ mask ) );
                    }
                    builder.append( WebBackForwardList.read );
                    WebBackForwardList.write = WebBackForwardList.read;
                    WebBackForwardList.ComponentActivity$2++;
                }
            }
            // When count came from a byte entry, the byte cast at that step limits the result to
            // at most 127 characters.
            result = builder.toString();
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw (T) thrown;
    }
}
