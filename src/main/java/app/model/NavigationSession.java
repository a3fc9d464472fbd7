package app.model;

/** A pending navigation: the target to return to and the value to hand it. */
public final class NavigationSession {
    public NavigationTarget target;
    private String value;

    public NavigationSession(NavigationTarget target, String value) {
        this.target = target;
        this.value = value;
    }

    /** The value handed to the target; cleared once read when {@code consume} is set. */
    public final String getValue(boolean consume) {
        String result = this.value;
        if (consume) {
            this.value = null;
        }
        return result;
    }
}
