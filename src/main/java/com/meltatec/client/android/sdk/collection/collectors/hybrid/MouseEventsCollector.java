/*
 * Describes a continuous collector for mouse events. It hands the data queue to its base class and
 * reports the collector ID, config key and friendly name that identify it.
 */
package com.meltatec.client.android.sdk.collection.collectors.hybrid;

import com.meltatec.client.android.sdk.collection.CollectorID;
import com.meltatec.client.android.sdk.collection.ConfigKeys;
import com.meltatec.client.android.sdk.collection.DataQueueService;
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector;

public final class MouseEventsCollector extends ContinuousCollector<MouseEventModel> {

    public MouseEventsCollector(final DataQueueService queue) {
        // Only the ContinuousCollector base keeps the queue; this class stores no reference of its
        // own.
        super(queue);
    }

    @Override
    public final String getFriendlyName() {
        return "mouseEvents";
    }

    @Override
    public final CollectorID getCollectorID() {
        return CollectorID.MouseEvents;
    }

    @Override
    public final ConfigKeys getConfigKey() {
        return ConfigKeys.enableMouseEventsFeature;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
