package app.model;

/**
 * The state kept for a screen while it is away.
 */
public final class StateRegistry {

    private StateRegistry() {
    }

    public static final class State {
        private boolean saved;

        /**
         * Marks whether the screen's instance state has been saved since it was last shown.
         */
        public void setSaved(boolean saved) {
            this.saved = saved;
        }
    }
}
