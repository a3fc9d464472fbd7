/*
 * Base for sensor collectors that thin raw sensor events by sample period and then either send
 * each kept sample on through addToQueue or hold it in a buffer until a touch. start registers
 * this object as the sensor listener on the given handler and subscribes a touch handler on the
 * event bus; stop undoes both. A touch opens the gate keeper and flushes the buffer, and while the
 * gate stays open new samples skip the buffer. addToBuffer and onInteraction both lock the
 * collector, so the buffer and its count change together.
 */
package com.meltatec.client.android.sdk.collection;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.meltatec.client.android.sdk.backend.CollectionItem;
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.collection.collectors.sensors.InteractionSensorSettings;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.events.EventsSubscriber;
import com.meltatec.client.android.sdk.events.IEventHandler;
import com.meltatec.client.android.sdk.events.interactionEvents.TouchEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A sensor collector whose samples, when motion around touch is set, wait in a buffer and are sent
 * only if a touch comes within the gate keeper's window.
 */
public abstract class InteractionRelativeSensorEvent<TModel extends CollectionItem> extends ContinuousCollector<TModel>
        implements SensorEventListener {
    /**
     * Caps the buffer: once full, each new sample pushes out the oldest, so at most the latest 100
     * before a touch are kept.
     */
    private static final int MAX_BUFFERED = 100;
    private final DataQueue buffer;
    private final SensorService sensorService;
    private final SensorGateKeeper sensorGateKeeper;
    private final Handler handler;
    private final Utils utils;
    private final EventsSubscriber eventsSubscriber;
    private final InteractionSensorSettings settings;
    private final TouchHandler touchHandler = new TouchHandler(this);
    /**
     * Number of items in buffer, kept in step with it under the collector's lock and reset to zero
     * by onInteraction.
     */
    private int buffered;
    /**
     * Starts far in the past so the first event passes shouldRecordSample; using half of
     * Long.MIN_VALUE keeps the subtraction from overflowing for non-negative timestamps below
     * 2^62.
     */
    private long lastSampleTimestamp = Long.MIN_VALUE / 2;

    public InteractionRelativeSensorEvent(DataQueue buffer, SensorService sensorService, SensorGateKeeper sensorGateKeeper,
            Handler handler, Utils utils, EventsSubscriber eventsSubscriber, InteractionSensorSettings settings,
            DataQueueService dataQueueService) {
        super(dataQueueService);
        this.buffer = buffer;
        this.sensorService = sensorService;
        this.sensorGateKeeper = sensorGateKeeper;
        this.handler = handler;
        this.utils = utils;
        this.eventsSubscriber = eventsSubscriber;
        this.settings = settings;
    }

    /**
     * Passes bus touch events to onInteraction on the posting thread; the collector's one instance
     * is subscribed in start and removed in stop.
     */
    public static final class TouchHandler implements IEventHandler<TouchEvent> {
        private final InteractionRelativeSensorEvent<?> collector;

        TouchHandler(InteractionRelativeSensorEvent<?> collector) {
            this.collector = collector;
        }

        @Override
        @Subscribe(threadMode = ThreadMode.POSTING)
        public final void handle(TouchEvent event) {
            collector.onInteraction();
        }
    }

    public abstract String getSensorFriendlyName();

    public abstract int getSensorType();

    public abstract String getSensorTypeString();

    public abstract void handleSensorChange(SensorEvent sensorEvent);

    public final Utils getUtils() {
        return utils;
    }

    public final int getSensorPrecision() {
        return settings.getSensorPrecision();
    }

    @Override
    public boolean isSupported() {
        return sensorService.hasSensor(getSensorType());
    }

    /**
     * Keeps at most one sample per sample period.
     */
    public boolean shouldRecordSample(SensorEvent sensorEvent) {
        // Event timestamps are nanoseconds, so dividing the gap by 1,000,000 gives whole
        // milliseconds. With a period of 100, a sample 99.9 ms after the last kept one gives 99
        // and is dropped; one at 100 ms passes.
        return (sensorEvent.timestamp - lastSampleTimestamp) / 1000000L >= settings.getSamplePeriod();
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (shouldRecordSample(sensorEvent)) {
            // Stored before handling, and only for kept samples, so dropped events never move the
            // window.
            lastSampleTimestamp = sensorEvent.timestamp;
            handleSensorChange(sensorEvent);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final synchronized void addToBuffer(TModel item) {
        // With motion around touch off, or within the gate's window after a touch, the sample
        // skips the buffer and goes straight on.
        if (!settings.isMotionAroundTouch() || sensorGateKeeper.isOpen(utils.currentTimeMillis())) {
            addToQueue(item);
            return;
        }
        if (buffered >= MAX_BUFFERED) {
            // The oldest sample makes room; the rest stay buffered in their order.
            List<CollectionItem> kept = new ArrayList<>(buffer.dequeueAll());
            // subList(1, size) leaves out index 0, the oldest. With 100 buffered, 99 go back, the
            // count becomes 99 and the new item brings it to 100 again.
            buffer.enqueueMany(kept.subList(1, kept.size()));
            buffered = kept.size() - 1;
        }
        buffer.enqueue(item);
        buffered++;
    }

    /**
     * A touch opens the gate and sends the samples taken just before it.
     */
    @SuppressWarnings("unchecked")
    final synchronized void onInteraction() {
        // The gate opens at the touch time, so samples in the following window go straight on
        // instead of waiting.
        sensorGateKeeper.open(utils.currentTimeMillis());
        if (!buffer.isEmpty()) {
            // The double cast is needed because the buffer is typed as CollectionItem while
            // addToQueue takes TModel items.
            addToQueue((Collection<TModel>) (Collection<?>) buffer.dequeueAll());
        }
        // Reset even when the buffer was empty, so the count always matches the now-empty buffer.
        buffered = 0;
    }

    @Override
    public void start() {
        // The delay is in microseconds and events arrive on the given handler; registration
        // returns false when the device lacks the sensor.
        sensorService.registerListener(this, getSensorType(), settings.getSensorRegistrationDelay(), handler);
        eventsSubscriber.subscribe(touchHandler);
    }

    @Override
    public void stop() {
        // Removes this listener from every sensor it was registered for.
        sensorService.unregisterListener(this);
        eventsSubscriber.unsubscribe(touchHandler);
    }
}
