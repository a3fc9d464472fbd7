/*
 * Records app events and error reports. A Tracker instance registers with an EventSource and
 * forwards events whose tag is in its set to a SessionCallback listener. trackError builds values
 * through PageTracker, and send posts them to a lazily started background thread, which calls
 * ContentSink.log. log groups records into sessions stored in a content provider and writes each
 * value set in encrypted, Base64 form. It reuses the newest stored session unless none exists, its
 * last timestamp cannot be read, or the previous record is over fifteen minutes old.
 */
package app.model;

import android.graphics.ImageFormat;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Tracker implements EventSource.Listener {
	private java.util.Set<java.lang.String> eventNames;
	private Tracker tracker;
	private SessionCallback.Listener callback;
	private EventSource formatter;

	@Override
	public final void logEvent( java.lang.String message, java.lang.String tag, android.os.Bundle extras, long timestamp ) {
		// Only tags in eventNames are forwarded, each as a new Bundle holding the mapped tag under
		// "events" with code 2; message, extras and timestamp are unused. On an instance from the
		// no-arg constructor eventNames is null and this throws NullPointerException.
		if( eventNames.contains( tag ) ) {
			android.os.Bundle bundle = new android.os.Bundle();
			bundle.putString( "events", EventMapper.map( tag ) );
			callback.onMessage( 2, bundle );
		}
	}

	/**
	 * A null first element becomes empty, so {null, "x"} gives ": x"; the array needs at least two
	 * elements.
	 */
	static java.lang.String joinPair( java.lang.String[] arr ) {
		java.lang.String ext = arr[0];
		if( ext == null )
			ext = "";

		return ext + ": " + arr[1];
	}

	/**
	 * Records the error id with the current page name and timestamp. The message key is left out
	 * when errorMessage is null.
	 */
	public static void trackError( android.content.Context context, int errorId, java.lang.String errorMessage ) {
		// buildValues also stores the current time in PageTracker.lastTimestamp, which send reads
		// next, so the two must run in this order.
		android.content.ContentValues values = PageTracker.buildValues();
		values.put( "ERRORID", java.lang.Integer.toString( errorId ) );
		if( errorMessage != null )
			values.put( "ERRORMESSAGE", errorMessage );

		PageTracker.send( context, values );
	}

	/**
	 * Stores the tracked calls in encrypted form through the content provider, grouped into sessions
	 */
	static final class ContentSink {

		/**
		 * Accessing PageTracker.dateFormat first runs PageTracker's static setup, so the clone
		 * keeps the GMT+01:00 zone and parses exactly what buildValues writes.
		 */
		private static final SimpleDateFormat timestampFormat = (SimpleDateFormat) PageTracker.dateFormat.clone();
		/**
		 * Session state shared by every log call: cachedUri stays null until the first call looks
		 * it up, and maxAgeMillis is 0 until then.
		 */
		private static android.net.Uri cachedUri;
		private static long cachedTimestamp;
		private static long maxAgeMillis = 0;

		/** Reads the timestamp of the last created call record in the session that {@code sessionUri} points to */
		private static long readLastTimestamp( android.content.Context context, android.net.Uri sessionUri ) {
			long timestamp = 0;

			// Builds standard {@code ContentProvider.query(Uri, ...} call
			android.net.Uri callUri = android.net.Uri.withAppendedPath( sessionUri, "call" );
			// Ascending _id order makes moveToLast land on the newest call record.
			android.database.Cursor cr = context.getContentResolver().query( callUri, null, null, null, "_id ASC" );

			if( cr != null ) {
				if( cr.moveToLast() ) {
					// The stored timestamp is encrypted, so it is decrypted before being parsed.
					java.lang.String longValue = decryptTimestamp( context, cr.getString( cr.getColumnIndex( "TIMESTAMP" ) ) );
					// A null or empty result leaves the timestamp at 0, which log treats as
					// unknown and answers with a new session.
					if( longValue != null && !longValue.isEmpty() ) {
						try {
							Date date = timestampFormat.parse( longValue );
							timestamp = date.getTime();
						} catch( java.text.ParseException ex ) {
							CrashReporter.getInstance().core.metadata.setKey( "timestamp", longValue );
							CrashReporter.getInstance().recordException( ex );
						}
					}

				}
				cr.close();
			}

			return timestamp;
		}

		private static android.net.Uri insertSession( android.content.Context context ) {
			android.content.ContentValues values = new android.content.ContentValues();

			values.put( "OSTYPE", "Android" );
			values.put( "OSVERSION", android.os.Build.VERSION.RELEASE );
			values.put( "DEVICEBRAND", android.os.Build.BRAND );
			values.put( "DEVICEMODEL", android.os.Build.MODEL );

			android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// Physical width in millimetres; for example, 1080 px at an xdpi of 420 gives 2.571 in
			// × 25.4 = 65.31 mm after rounding half up to two decimals.
			float widthInInches = ( (float) metrics.widthPixels / metrics.xdpi );
			float widthInMM = 25.4f * widthInInches;
			// Going through Float.toString makes BigDecimal round the printed float instead of its
			// full binary expansion.
			values.put( "SCREENWIDTH", new java.math.BigDecimal( java.lang.Float.toString( widthInMM ) ).setScale( 2, java.math.BigDecimal.ROUND_HALF_UP ).toString() );

			float heightInInches = ( (float) metrics.heightPixels / metrics.ydpi );
			float heightInMM = 25.4f * heightInInches;
			values.put( "SCREENHEIGHT", new java.math.BigDecimal( java.lang.Float.toString( heightInMM ) ).setScale( 2, java.math.BigDecimal.ROUND_HALF_UP ).toString() );

			values.put( "APPVERSION", "3.49.3" );

			java.lang.String connectionType;
			android.net.ConnectivityManager connectivityManager = ( (android.net.ConnectivityManager) context.getSystemService( android.content.Context.CONNECTIVITY_SERVICE ) );
			android.net.NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
			// No active network gives "None"; the mobile variants map to "WWAN", Wi-Fi and WiMAX
			// to "Wifi", and any other type to "Unknown".
			if( activeNetwork != null ) {
				switch( activeNetwork.getType() ) {
				case android.net.ConnectivityManager.TYPE_MOBILE:
				case android.net.ConnectivityManager.TYPE_MOBILE_DUN:
				case android.net.ConnectivityManager.TYPE_MOBILE_HIPRI:
				case android.net.ConnectivityManager.TYPE_MOBILE_MMS:
				case android.net.ConnectivityManager.TYPE_MOBILE_SUPL:
					connectionType = "WWAN";
					break;

				case android.net.ConnectivityManager.TYPE_WIFI:
				case android.net.ConnectivityManager.TYPE_WIMAX:
					connectionType = "Wifi";
					break;

				default:
					connectionType = "Unknown";
					break;
				}
			} else {
				connectionType = "None";
			}

			values.put( "CONNECTIONTYPE", connectionType );
			values.put( "BUSINESSLABEL", "SNS_BANK" );
			values.put( "SESSIONID", "" );

			// Inserts the new session record
			android.net.Uri sessionURI = context.getContentResolver().insert( ProviderContract.Application.CONTENT_URI, encryptValues( context, values ) );

			return sessionURI;
		}

		private static android.content.ContentValues encryptValues( android.content.Context context, android.content.ContentValues values ) {
			try {
				// Unpacks the ContentValues to prepare for encoding and saving; empty values are stored as null
				for( java.util.Map.Entry<java.lang.String, java.lang.Object> item : values.valueSet() ) {
					java.lang.String stringValue = values.getAsString( item.getKey() );
					java.lang.String encryptedValue = null;
					// Null or empty values are stored as null instead of being encrypted.
					if( stringValue != null && !stringValue.isEmpty() ) {
						try {
							byte[] encrypted;
							// Encrypts the value through a reflectively resolved class
							try {
								long packedPosition = android.widget.ExpandableListView.getPackedPositionForChild( 0, 0 );
								encrypted = (byte[]) ( (java.lang.Class<?>) ClassResolver.resolve( ( packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1 ) + 5, ( android.view.ViewConfiguration.getEdgeSlop() >> 16 ) + 705, (char) ( android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16 ) ) )
										.getMethod( "read", android.content.Context.class, java.lang.String.class )
										.invoke( null, context, stringValue );
							} catch( java.lang.Throwable ex ) {
								// Unwraps the reflective wrapper so that an IOException or
								// GeneralSecurityException raised by the target reaches the catch
								// below, which leaves that value null.
								java.lang.Throwable cause = ex.getCause();
								throw cause != null ? cause : ex;
							}
							encryptedValue = android.util.Base64.encodeToString( encrypted, android.util.Base64.NO_WRAP );
						} catch( java.io.IOException | java.security.GeneralSecurityException ex ) {
							CrashReporter.getInstance().recordException( ex );
						}
					}
					values.put( item.getKey(), encryptedValue );
				}
				return values;
			} catch( java.lang.Throwable ex ) {
				throw sneakyThrow( ex );
			}
		}

		private static java.lang.String decryptTimestamp( android.content.Context context, java.lang.String encryptedString ) {
			try {
				java.lang.String timestamp = encryptedString;
				// Null or empty input is returned as is.
				if( encryptedString != null && !encryptedString.isEmpty() ) {
					try {
						byte[] encoded = android.util.Base64.decode( encryptedString, android.util.Base64.NO_WRAP );
						// Decrypts the value through a reflectively resolved class
						try {
							timestamp = (java.lang.String) ( (java.lang.Class<?>) ClassResolver.resolve( 3 - android.view.MotionEvent.axisFromString( "" ), 704 - ImageFormat.getBitsPerPixel( 0 ), (char) android.text.TextUtils.getTrimmedLength( "" ) ) )
									.getMethod( "read", android.content.Context.class, byte[].class )
									.invoke( null, context, encoded );
						} catch( java.lang.Throwable ex ) {
							java.lang.Throwable cause = ex.getCause();
							throw cause != null ? cause : ex;
						}
					} catch ( java.io.IOException | java.security.GeneralSecurityException ex ) {
						CrashReporter.getInstance().recordException( ex );
						timestamp = null;
					}
				}
				return timestamp;
			} catch( java.lang.Throwable ex ) {
				throw sneakyThrow( ex );
			}
		}

		static void log( android.content.Context context, android.content.ContentValues values, long currentMillis ) {
			// Only the first call reads stored state; later calls rely on the cached session.
			if( cachedUri == null ) {

				// Checks the last saved session
				android.database.Cursor cr = context.getContentResolver().query( ProviderContract.Application.CONTENT_URI, new java.lang.String[]{ "_id" }, null, null, null );
				android.net.Uri sessionUri = null;
				if( cr != null ) {
					if( cr.moveToLast() ) {
						sessionUri = android.net.Uri.withAppendedPath( ProviderContract.Application.CONTENT_URI, java.lang.Long.toString( cr.getLong( 0 ) ) );
					}
					cr.close();
				}
				cachedUri = sessionUri;

				if( cachedUri != null ) {
					cachedTimestamp = readLastTimestamp( context, cachedUri );
				}

				// Without a saved session or a known last timestamp a new session is created
				if( cachedUri == null || cachedTimestamp == 0 ) {
					final android.net.Uri newSession = insertSession( context );
					cachedUri = newSession;
					cachedTimestamp = 0; // Last timestamp is unknown for the new saved session
				}
				maxAgeMillis = java.util.concurrent.TimeUnit.MINUTES.toMillis( 15 );
			}

			// If the latest call is older than 15 minutes then a new session is created
			if( cachedTimestamp != 0 && currentMillis - cachedTimestamp > maxAgeMillis ) {
				final android.net.Uri newSession = insertSession( context );
				cachedUri = newSession;
				cachedTimestamp = 0; // Last timestamp is unknown for the new saved session
			}

			// Without a session the given record is not added
			if( cachedUri != null ) {
				// currentMillis is the time buildValues recorded when send was called, not when
				// this task runs.
				cachedTimestamp = currentMillis; // Stores the last timestamp in the cache

				// Builds standard {@code ContentProvider.insert(Uri, ContentValues); } call
				android.net.Uri callURI = android.net.Uri.withAppendedPath( cachedUri, "call" );
				context.getContentResolver().insert( callURI, encryptValues( context, values ) );
			}
		}

		/** Rethrows the given throwable without declaring it */
		@SuppressWarnings( "unchecked" )
		private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow( java.lang.Throwable thrown ) throws T {
			// T is inferred as an unchecked type at the call site, so checked throwables pass
			// through, and the return type lets callers write throw sneakyThrow(ex).
			throw (T) thrown;
		}
	}

	public static final class PageTracker {
		private static final java.util.Locale locale = java.util.Locale.US;
		/**
		 * Zone fixed to GMT+01:00 in the static block below, independent of the device setting.
		 */
		private static final SimpleDateFormat dateFormat = new SimpleDateFormat( "EEE MMM d HH:mm:ss z yyyy", locale );

		private static android.os.Handler handler;
		private static long lastTimestamp;
		private static java.lang.String pageName;

		static {
			dateFormat.setTimeZone( java.util.TimeZone.getTimeZone( "GMT+01:00" ) );
		}

		/**
		 * Until this runs pageName is null, and records carry a null PAGENAME.
		 */
		public static void setPageName( android.content.Context context, int id ) {
			pageName = context.getResources().getString( id );
		}

		public static android.content.ContentValues buildValues() {
			android.content.ContentValues values = new android.content.ContentValues();

			Date date = new Date();
			lastTimestamp = date.getTime();
			values.put( "TIMESTAMP", dateFormat.format( date ) );
			values.put( "PAGENAME", pageName );

			return values;
		}

		public static void send( final android.content.Context context, final android.content.ContentValues values ) {
			// When this boolean resource is false, nothing is recorded.
			if( context.getResources().getBoolean( 2131034121 ) ) {
				if( handler == null ) {
					java.lang.String threadName = "OmnitureThread";
					// One thread at priority 10, Android's background level, is started on first
					// use, and its Handler is reused afterwards.
					android.os.HandlerThread t = new android.os.HandlerThread( threadName, 10 );
					t.start();

					handler = new android.os.Handler( t.getLooper() );
				}

				// Copied into a final local so the posted task keeps the value as it was at send
				// time.
				final long timestamp = lastTimestamp;
				handler.post( () -> ContentSink.log( context, values, timestamp ) );
			}
		}
	}

	public Tracker( EventSource formatter, SessionCallback.Listener callback ) {
		this.callback = callback;
		this.formatter = formatter;
		// Registers itself so that the formatter's events reach logEvent; eventNames starts empty.
		tracker = this;

		// Registers with the formatter's listener registry so that logEvent receives its events.
		this.formatter.eventListeners.register( tracker );
		eventNames = new java.util.HashSet<>();
	}

	/**
	 * Leaves every field null, so this instance is neither registered nor able to forward events.
	 */
	public Tracker() {}
}
