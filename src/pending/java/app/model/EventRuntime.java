/*
 * Turns send requests into recorded events and hands them to a dispatch scheduler. initialize
 * builds a process-wide RuntimeComponent lazily, and the constructor queues startup work on its
 * executor. send rebuilds the destination, stamps the event from two time sources, transforms its
 * payload to bytes and schedules it with the caller's callback.
 */
package app.model;

import android.content.Context;
import java.util.HashMap;

@SingleInstance
public class EventRuntime implements EventSender {
    /**
     * The volatile field makes the double-checked locking in initialize publish a fully built
     * component; only the first call's context is used.
     */
    public static volatile RuntimeComponent factory;
    private final DispatchScheduler scheduler;
    private final TimeSource endRange;
    public final UploadCoordinator uploader;
    private final TimeSource startRange;

    @Injectable
    EventRuntime(TimeSource startRange, TimeSource endRange, DispatchScheduler scheduler, UploadCoordinator uploader, StartupWork startupWork) {
        this.startRange = startRange;
        this.endRange = endRange;
        this.scheduler = scheduler;
        this.uploader = uploader;
        startupWork.executor.execute(new StartupTasks.InitRunnable(startupWork));
    }

    public static void initialize(Context context) {
        if (factory == null) {
            synchronized (EventRuntime.class) {
                if (factory == null) {
                    factory = new RuntimeComponentImpl.BuilderImpl((byte) 0).setContext(context).build();
                }
            }
        }
    }

    @Override
    public final void send(SendRequest request, SendCallback callback) {
        DispatchScheduler scheduler = this.scheduler;
        Destination destination = request.getDestination();
        Priority priority = request.getEvent().getPriority();
        // The destination keeps its target and extras, but its priority comes from the event.
        Destination target = Destination.builder().setTarget(destination.getTarget()).setPriority(priority).setExtras(destination.getExtras()).build();
        RecordedEvent.EventBuilder builder = new RecordedEvent.EventBuilder();
        builder.metadata = new HashMap<>();
        // The payload passes through the request's transformer and must come back as a byte array,
        // or the cast throws.
        scheduler.schedule(target, builder.setStartTime(this.startRange.now()).setEndTime(this.endRange.now()).setName(request.getEventName()).setEncodedPayload(new EncodedPayload(request.getEncoding(), (byte[]) ((Transformer) request.getTransformer()).apply(request.getEvent().getPayload()))).setCode(request.getEvent().getCode()).build(), callback);
    }
}
