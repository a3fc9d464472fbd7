/*
 * Static singleton exposing the ActivityRecognitionEvent flag through a holder built by
 * CursorWrapper.memoize over a fixed instance. isEnabled reads the flag through that holder, and
 * write returns the same object as get.
 */
package app.model;

public final class ActivityRecognitionHardware implements CursorWindow {
    private static final ActivityRecognitionHardware INSTANCE;
    private final CursorWindow<KeyboardLayout> holder;
    
    public ActivityRecognitionHardware() {
        this.holder = CursorWrapper.memoize(CursorWrapper.ofInstance(new ActivityRecognitionEvent()));
    }
    
    public static boolean isEnabled() {
        return ActivityRecognitionHardware.INSTANCE.get().isEnabled();
    }
    
    public final KeyboardLayout get() {
        return this.holder.write();
    }
    
    @Override
    public final Object write() {
        return this.get();
    }
    
    static {
        INSTANCE = new ActivityRecognitionHardware();
    }
}
