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
        return this.holder.getValue();
    }
    
    @Override
    public final Object getValue() {
        return this.get();
    }
    
    static {
        INSTANCE = new ActivityRecognitionHardware();
    }
}
