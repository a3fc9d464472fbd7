/*
 * An event destination that is set up through Builder: each setter returns the builder so calls
 * can chain, and build passes on whatever was set. Any field never set stays null.
 */
package app.model;

/**
 * Where an event is sent: the backend's name, its extras and the priority it is sent with.
 */
public final class Destination {
    private final String target;
    private final byte[] extras;
    private final Priority priority;

    private Destination(String target, byte[] extras, Priority priority) {
        this.target = target;
        // The caller's array is stored as given, not copied, so later changes to it show up
        // through getExtras.
        this.extras = extras;
        this.priority = priority;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getTarget() {
        return target;
    }

    public byte[] getExtras() {
        // Returns the stored array itself, so a caller that writes into it changes this
        // destination.
        return extras;
    }

    public static final class Builder {
        private String target;
        private byte[] extras;
        private Priority priority;

        public Builder setTarget(String target) {
            this.target = target;
            return this;
        }

        public Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Destination build() {
            // Nothing is checked here, so a destination with a null target, extras or priority
            // builds without error.
            return new Destination(target, extras, priority);
        }
    }
}
