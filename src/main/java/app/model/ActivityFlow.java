package app.model;

public final class ActivityFlow {
    private ActivityFlow() {
    }

    /**
     * An action a PIN screen reports to its host besides the PIN itself (PinEntryFragment.onActivityAction).
     */
    public enum Action {
    }
}
