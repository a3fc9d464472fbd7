/*
 * Listens to accelerometer events and records a sample only when the device has moved enough since
 * the previous reading. Each event passes shouldRecordSample, which needs exactly three axis
 * values, then handleSensorChange, which measures the distance from the last reading, truncates
 * the values and buffers an AccelerometerEventModel when the distance reaches the threshold. The
 * threshold is cached from the settings object, first in the constructor and again on each
 * configure. start and stop wrap the base class and keep its started flag.
 */
package com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Build;
import android.os.Handler;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.DataQueue;
import com.meltatec.client.android.sdk.collection.DataQueueService;
import com.meltatec.client.android.sdk.collection.InteractionRelativeSensorEvent;
import com.meltatec.client.android.sdk.collection.SensorGateKeeper;
import com.meltatec.client.android.sdk.collection.SensorService;
import com.meltatec.client.android.sdk.core.Utils;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;
import com.meltatec.client.android.sdk.core.context.ContextIDCache;
import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;
import com.meltatec.client.android.sdk.core.logging.Log;
import com.meltatec.client.android.sdk.events.EventsSubscriber;

import kotlin.jvm.internal.Intrinsics;

public final class AccelerometerCollector extends InteractionRelativeSensorEvent<AccelerometerEventModel> {
    private ContextIDCache contextIDCache;
    private AccelerometerCollectorSettings accelerometerSettings;
    /**
     * Minimum distance between consecutive readings for a sample to be kept, copied from the
     * settings object.
     */
    private double threshold;

    /**
     * Previous reading on each axis; all start at 0, so the first reading is measured from the
     * origin.
     */
    private double lastX, lastY, lastZ;

    public AccelerometerCollector(SensorService sensorService, Handler handler, DataQueueService dataService, SensorGateKeeper sensorGateKeeper, DataQueue dataQueue, Utils utils, EventsSubscriber eventsSubscriber, ContextIDCache contextIDCache, AccelerometerCollectorSettings accelerometerSettings) {
        super(dataQueue, sensorService, sensorGateKeeper, handler, utils, eventsSubscriber, accelerometerSettings, dataService);
        Intrinsics.checkNotNullParameter(sensorService, "");
        Intrinsics.checkNotNullParameter(handler, "");
        Intrinsics.checkNotNullParameter(dataService, "");
        Intrinsics.checkNotNullParameter(sensorGateKeeper, "");
        Intrinsics.checkNotNullParameter(dataQueue, "");
        Intrinsics.checkNotNullParameter(utils, "");
        Intrinsics.checkNotNullParameter(eventsSubscriber, "");
        Intrinsics.checkNotNullParameter(contextIDCache, "");
        Intrinsics.checkNotNullParameter(accelerometerSettings, "");
        this.contextIDCache = contextIDCache;
        this.accelerometerSettings = accelerometerSettings;
        // Cached here so each sensor event reads a field instead of asking the settings object.
        this.threshold = accelerometerSettings.getThreshold();
    }


    @Override
    public final void configure(ConfigurationRepository configurationRepository) {
        // Locks on the collector so two configure calls cannot interleave the base configuration
        // with the threshold reload.
        synchronized (this) {
            Intrinsics.checkNotNullParameter(configurationRepository, "");
            super.configure(configurationRepository);
            // Re-read after the base configure, so whatever the settings object now holds replaces
            // the value cached in the constructor.
            this.threshold = this.accelerometerSettings.getThreshold();
        }
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.AccelerometerEvents;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.isAccelerometerEvents;
    }

    @Override
    public final String getFriendlyName() {
        return "accelerometerEvents";
    }

    @Override
    public final String getSensorFriendlyName() {
        return "Accelerometer";
    }

    @Override
    public final int getSensorType() {
        // 1 is the value of Sensor.TYPE_ACCELEROMETER.
        return 1;
    }

    @Override
    public final String getSensorTypeString() {
        // Sensor.STRING_TYPE_ACCELEROMETER exists only from API level 20, so older devices report
        // Unavailable.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? Sensor.STRING_TYPE_ACCELEROMETER : "Unavailable";
    }

    @Override
    public final void handleSensorChange(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "");
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // distance moved since the previous sample
        double pow = Math.sqrt(Math.pow(x - this.lastX, 2.0d) + Math.pow(y - this.lastY, 2.0d) + Math.pow(z - this.lastZ, 2.0d));
        // The baseline moves on every sample, kept or not, so slow drift spread over many small
        // steps can stay below the threshold and never be recorded.
        this.lastX = x;
        this.lastY = y;
        this.lastZ = z;
        // The stored values are the new readings cut to the sensor precision; the distance test
        // above uses the untruncated values.
        double truncate = getUtils().truncate(this.lastX, getSensorPrecision());
        double truncate2 = getUtils().truncate(this.lastY, getSensorPrecision());
        double truncate3 = getUtils().truncate(this.lastZ, getSensorPrecision());
        // The test is inclusive: with a threshold of 0.5, going from (0, 0, 9.81) to (0.3, 0.4,
        // 9.81) gives sqrt(0.09 + 0.16) = 0.5, so the sample is kept.
        if (pow >= this.threshold) {
            // SensorEvent.timestamp is in nanoseconds; upTimeToEpoch turns it into the stored
            // timestamp, and the context ID and event ID are read fresh for each kept sample.
            addToBuffer(new AccelerometerEventModel(this.contextIDCache.get(), getCurrentEventId(), getUtils().upTimeToEpoch(sensorEvent.timestamp), truncate, truncate2, truncate3));
        }
    }

    @Override
    public final boolean shouldRecordSample(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "");
        // Events whose value count is not exactly three are turned away, since handleSensorChange
        // reads indexes 0 to 2 as x, y and z.
        return super.shouldRecordSample(sensorEvent) && sensorEvent.values.length == 3;
    }

    @Override
    public final void start() {
        // A second start without a stop throws InvalidOperationException; stop has no matching
        // check.
        if (isStarted()) {
            Log.Companion.getLogger().error("Accelerometer events collector is already started. Aborting the start operation.");
            throw new InvalidOperationException("Accelerometer events collector is already started. Aborting the start operation.");
        }
        super.start();
        // Set only after the base start returns, so if it throws, the collector stays marked as
        // not started.
        setStarted(true);
    }

    @Override
    public final void stop() {
        super.stop();
        setStarted(false);
    }
}
