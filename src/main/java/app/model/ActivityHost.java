/*
 * Declares an abstract host of Screen objects whose subclasses supply lookup by id, tag or Bundle
 * entry, listener and callback registration, a count and readiness state, and a dump of that
 * state. The base class itself only keeps an ErrorHandler and adapts an Activity into a
 * HostFragment.
 */
package app.model;

public abstract class ActivityHost {
	public interface Entry {
		java.lang.String getLabel();
	}

	public interface Listener {
		void onChanged();
	}

	/**
	 * Both hooks have empty bodies, so a subclass overrides only the notification it needs and
	 * ignores the other.
	 */
	public static abstract class CallbackBase {
		public void onFragmentAdded( ActivityHost tracker, Screen fragment ) {}

		public void onFragmentAddedWithView( ActivityHost tracker, Screen e, android.view.View view ) {}
	}

	/**
	 * Returned as a lambda, so HostFragment has a single abstract method; each call on the result
	 * hands back the same activity passed in here.
	 */
	static HostFragment obtain( android.app.Activity activity ) {
		return () -> activity;
	}

	public abstract boolean isVisible();

	public abstract boolean isAttached();

	public abstract boolean isReady();

	public abstract boolean hasDecor();

	public abstract Screen getFragment( android.os.Bundle arguments, java.lang.String name );

	public abstract void putFragment( android.os.Bundle arguments, java.lang.String name, Screen decor );

	public abstract java.util.List<Screen> getFragments();

	public abstract BoundsError getBoundsError();

	public abstract void dump( java.lang.String prefix, java.io.FileDescriptor fileDescriptor, java.io.PrintWriter writer, java.lang.String[] args );

	public abstract void addListener( ActivityHost.Listener listener );

	public abstract void addCallback( ActivityHost.CallbackBase callbackBase, boolean add );

	public abstract void setCallback( ActivityHost.CallbackBase callback );

	public abstract Screen.State createTask( Screen screen );

	public abstract void removeFragmentActivityListener( ActivityHost.Listener listener );

	public abstract Screen findFragmentById( int id );

	public abstract Screen findFragmentByTag( java.lang.String tag );

	public abstract void refresh();

	public abstract Entry getTitleProvider( int count );

	public abstract int getCount();

	public abstract void setCount( int count );

	public abstract void setKey( java.lang.String arguments, int type );

	static final ErrorHandler DEFAULT_ERROR = new ErrorHandler();

	/**
	 * Null means no handler was chosen yet; getError substitutes the shared default on first read.
	 */
	private ErrorHandler error = null;

	public final void setError( ErrorHandler error ) { this.error = error; }

	/**
	 * Falls back lazily to DEFAULT_ERROR, so calling setError(null) makes the next call return the
	 * shared default again.
	 */
	public ErrorHandler getError() {
		if( error == null ) {
			error = DEFAULT_ERROR;
		}
		return error;
	}
}
