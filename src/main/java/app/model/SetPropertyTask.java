package app.model;

final class SetPropertyTask extends ClientTask {
    final String name;
    final Object extra;
    final boolean flag;
    final MeasurementClient client;
    final String tag;

    SetPropertyTask(MeasurementClient measurementClient, String str, String str2, Object obj, boolean z) {
        super(measurementClient, true);
        this.client = measurementClient;
        this.name = str;
        this.tag = str2;
        this.extra = obj;
        this.flag = z;
    }

    /**
     * A missing service throws, and ClientTask.run reports it. startTime is the time the task was
     * created.
     */
    @Override
    final void execute() {
        ((LifecycleService) Checks.Nulls.requireNonNull(this.client.service)).setProperty(this.name, this.tag, com.google.android.gms.dynamic.ObjectWrapper.wrap(this.extra), this.flag, this.startTime);
    }
}
