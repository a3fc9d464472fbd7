/*
 * Keeps one shared instance whose delegate is created from a new CloseableLock and passed through
 * CursorWrapper.memoize. The four static queries each fetch the delegate through getDelegate and
 * forward to it.
 */
package app.model;

public final class TonemapCurve implements CursorWindow {
    private static final TonemapCurve INSTANCE = new TonemapCurve();
    private final CursorWindow<StreamConfigurationDuration> delegate;

    public TonemapCurve() {
        CloseableLock lock = new CloseableLock();
        this.delegate = CursorWrapper.memoize(CursorWrapper.read(lock));
    }
    
    /**
     * Maps onto the delegate's write; isReadable below likewise maps onto read.
     */
    public static boolean isWritable() {
        return INSTANCE.getDelegate().write();
    }
    
    public static boolean isEnabled() {
        return INSTANCE.getDelegate().isEnabled();
    }
    
    public static boolean isReadable() {
        return INSTANCE.getDelegate().read();
    }
    
    public static boolean isActive() {
        return INSTANCE.getDelegate().isActive();
    }
    
    /**
     * Calls write on the wrapped object on every call; whether the result is reused depends on
     * what memoize returned.
     */
    public final StreamConfigurationDuration getDelegate() {
        return this.delegate.write();
    }
    
    @Override
    public final Object write() {
        return getDelegate();
    }
}
