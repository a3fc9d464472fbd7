/*
 * Wraps a CursorWindow that CursorWrapper builds from a LegacyResultMapper, and exposes its
 * RequestHandlerThread. The static isEnabled and isRunning query the class-wide INSTANCE, calling
 * read() and write() on its handler.
 */
package app.model;

public final class ParameterUtils implements CursorWindow {
	private static final ParameterUtils INSTANCE = new ParameterUtils();
	private final CursorWindow<RequestHandlerThread> delegate;

	/**
	 * Each new instance builds its own delegate, while the static queries use only INSTANCE.
	 */
	public ParameterUtils() {
		CursorWindow create = CursorWrapper.read(new LegacyResultMapper());
		this.delegate = CursorWrapper.RemoteActionCompatParcelizer(create);
	}

	public static boolean isEnabled() {
		return INSTANCE.getRequestHandler().read();
	}

	public static boolean isRunning() {
		return INSTANCE.getRequestHandler().write();
	}

	public final RequestHandlerThread getRequestHandler() {
		return this.delegate.write();
	}

	@Override
	public final Object write() {
		return getRequestHandler();
	}
}
