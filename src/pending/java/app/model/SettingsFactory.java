/*
 * Injection factory that builds Settings from seven providers. The constructor only stores the
 * providers. Each provide() call fetches one value from every provider in a fixed order and passes
 * all of them to the Settings constructor.
 */
package app.model;

public final class SettingsFactory implements Injection.Factory<Settings> {
    private final InstanceProvider<android.content.Context> context;
    private final InstanceProvider<Evaluator> evaluator;
    private final InstanceProvider<ResourceSet> res;
    private final InstanceProvider<WorkerThread> thread;
    private final InstanceProvider<java.util.concurrent.Executor> executor;
    private final InstanceProvider<ElapsedTime> elapsed;
    private final InstanceProvider<Range> range;

    /**
     * No provider is invoked here, so dependency resolution is deferred until provide() runs.
     */
    public SettingsFactory(InstanceProvider<android.content.Context> context, InstanceProvider<Evaluator> evaluator, InstanceProvider<ResourceSet> res, InstanceProvider<WorkerThread> thread, InstanceProvider<java.util.concurrent.Executor> executor, InstanceProvider<ElapsedTime> elapsed, InstanceProvider<Range> range) {
        this.context = context;
        this.evaluator = evaluator;
        this.res = res;
        this.thread = thread;
        this.executor = executor;
        this.elapsed = elapsed;
        this.range = range;
    }

    @Override
    public final Settings provide() {
        final android.content.Context context1;
        final Evaluator evaluator1;
        final ResourceSet resourceSet;
        final WorkerThread workerThread;
        final java.util.concurrent.Executor executor1;
        final ElapsedTime elapsedTime;
        final Range range1;

        // Providers are queried on every provide() call. Whether two Settings instances share a
        // dependency therefore depends on what each provider returns.
        context1 = context.provide();
        evaluator1 = evaluator.provide();
        resourceSet = res.provide();
        workerThread = thread.provide();
        executor1 = executor.provide();
        elapsedTime = elapsed.provide();
        range1 = range.provide();
        // Argument order must match the Settings constructor's parameter order, since several
        // parameters could be swapped silently only if their types matched.
        return new Settings(
                context1, evaluator1, resourceSet, workerThread, executor1, elapsedTime, range1);
    }
}
