package app.model;

import java.util.concurrent.Executor;

final class DefaultExecutors {
    /** Runs each command at once on the calling thread. */
    static final Executor DEFAULT = Runnable::run;

    private DefaultExecutors() {
    }
}
