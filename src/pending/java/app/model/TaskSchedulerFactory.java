/*
 * Builds a TaskScheduler from five injected sources. get asks each source for one value, in
 * constructor-parameter order, and passes the five values to the TaskScheduler constructor in the
 * same order. Nothing is cached, so each get call queries every source again and creates a new
 * TaskScheduler. Every other public method here throws AbstractMethodError as soon as it is
 * called, so get is the only method that returns normally.
 */
package app.model;

public final class TaskSchedulerFactory implements Injection.Factory<TaskScheduler> {

    private final InstanceSource<java.util.concurrent.Executor> executorProvider;
    private final InstanceSource<BackendLookup> evaluatorProvider;
    private final InstanceSource<WorkQueue> threadProvider;
    private final InstanceSource<EventStore> resProvider;
    private final InstanceSource<SyncGuard> elapsedProvider;

    /**
     * The sources are only stored here; none is queried until get is called.
     */
    public TaskSchedulerFactory(final InstanceSource<java.util.concurrent.Executor> executorProvider,
                                final InstanceSource<BackendLookup> evaluatorProvider,
                                final InstanceSource<WorkQueue> threadProvider,
                                final InstanceSource<EventStore> resProvider,
                                final InstanceSource<SyncGuard> elapsedProvider) {
        this.executorProvider = executorProvider;
        this.evaluatorProvider = evaluatorProvider;
        this.threadProvider = threadProvider;
        this.resProvider = resProvider;
        this.elapsedProvider = elapsedProvider;
    }

    @Override
    public final TaskScheduler get() {
        // provide is called on every source for every get. If a source builds new objects, each
        // TaskScheduler receives its own executor, work queue, store and guard.
        java.util.concurrent.Executor executor = executorProvider.provide();
        BackendLookup evaluator = evaluatorProvider.provide();
        WorkQueue thread = threadProvider.provide();
        EventStore res = resProvider.provide();
        SyncGuard elapsedRealtime = elapsedProvider.provide();

        return new TaskScheduler(executor, evaluator, thread, res, elapsedRealtime);
    }

    public void handle(java.lang.Object first, java.lang.Object second) {
        throw new java.lang.AbstractMethodError();
    }

    public void record(java.lang.String first, java.lang.String second, android.os.Bundle extras, long time) {
        throw new java.lang.AbstractMethodError();
    }

    public int describeContents() {
        throw new java.lang.AbstractMethodError();
    }

    public java.lang.String getAlgorithm() {
        throw new java.lang.AbstractMethodError();
    }

    public byte[] getEncoded() {
        throw new java.lang.AbstractMethodError();
    }

    public java.lang.String getFormat() {
        throw new java.lang.AbstractMethodError();
    }

    public java.util.Iterator iterator() {
        throw new java.lang.AbstractMethodError();
    }

    public void store(java.lang.Object first, java.lang.Object second) {
        throw new java.lang.AbstractMethodError();
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        throw new java.lang.AbstractMethodError();
    }
}
