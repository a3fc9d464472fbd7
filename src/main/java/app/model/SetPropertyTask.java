/*
 * Task that forwards a named property with its tag, wrapped value and flag to the client's
 * lifecycle service. The call carries the wall-clock time taken when the task was created.
 * Failures are handled in ClientTask with reportErrors set.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

final class SetPropertyTask extends ClientTask {
    final String name;
    final Object extra;
    final boolean flag;
    final MeasurementClient client;
    final String tag;

    SetPropertyTask(MeasurementClient measurementClient, String name, String tag, Object extra, boolean flag) {
        super(measurementClient, true);
        this.client = measurementClient;
        this.name = name;
        this.tag = tag;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    final void execute() {
        ((LifecycleService) Preconditions.checkNotNull(this.client.service)).setProperty(this.name, this.tag, com.google.android.gms.dynamic.ObjectWrapper.wrap(this.extra), this.flag, this.startTime);
    }
}
