package app.model;

// The kind of pool asked of an ExecutorFactory; DefaultExecutorFactory makes every kind alike.
final class ExecutorOptions {
    static final int DEFAULT = 0;

    private ExecutorOptions() {
    }
}
