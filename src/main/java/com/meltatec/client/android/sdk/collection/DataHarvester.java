/*
 * Runs a harvest loop on a Handler. start posts a task that harvests and then reposts itself after
 * the configured interval. Each harvest collects from collectors that are pending on the control
 * board and from every continuous collector, marks pending ones completed, wraps non-empty results
 * in DataItems, and passes them to BackendService in one sendData call. It then takes the
 * aggregated log lines and passes them to sendLogs, which drops them while no log address is
 * known.
 */
package com.meltatec.client.android.sdk.collection;

import android.os.Handler;

import com.meltatec.client.android.sdk.backend.BackendService;
import com.meltatec.client.android.sdk.backend.CollectionItem;
import com.meltatec.client.android.sdk.backend.DataItem;
import com.meltatec.client.android.sdk.backend.LogAggregator;
import com.meltatec.client.android.sdk.collection.collectors.Collector;
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;

/**
 * Every harvest interval takes what the collectors have: pending on-demand collectors once, the
 * continuous ones each time. On-demand data goes as static fields, the rest under the collector's
 * name. The log lines gathered meanwhile go to the log server.
 */
public final class DataHarvester {
    /**
     * Group name for data from OnDemand collectors; data from continuous collectors is grouped
     * under each collector's friendly name.
     */
    static final String STATIC_FIELDS = "static_fields";
    private final CollectorRepository collectorRepository;
    private final CollectionControlBoard collectionControlBoard;
    private final BackendService backendService;
    private final LogAggregator logAggregator;
    private final ConfigurationRepository configurationRepository;
    private final Handler handler;
    /**
     * Runs on the Handler's thread. The interval is read on every round, so a changed
     * "dataHarvestInterval" applies from the next delay, in milliseconds as postDelayed expects.
     */
    private final Runnable harvestTask = new Runnable() {
        @Override
        public void run() {
            harvest();
            handler.postDelayed(this, configurationRepository.getLong("dataHarvestInterval"));
        }
    };

    public DataHarvester(CollectorRepository collectorRepository, CollectionControlBoard collectionControlBoard,
            BackendService backendService, LogAggregator logAggregator, ConfigurationRepository configurationRepository,
            Handler handler) {
        this.collectorRepository = collectorRepository;
        this.collectionControlBoard = collectionControlBoard;
        this.backendService = backendService;
        this.logAggregator = logAggregator;
        this.configurationRepository = configurationRepository;
        this.handler = handler;
    }

    public final void start() {
        // Removing the task first keeps a second start from running two loops side by side.
        handler.removeCallbacks(harvestTask);
        handler.post(harvestTask);
    }

    public final void stop() {
        // Ends the loop, because the next repost is never queued; a harvest already running
        // finishes.
        handler.removeCallbacks(harvestTask);
    }

    public final void harvest() {
        Collection<CollectorID> pending = collectionControlBoard.getPending();
        ArrayList<DataItem> items = new ArrayList<>();
        for (Collector collector : collectorRepository.getAll()) {
            CollectorID collectorID = collector.getCollectorID();
            boolean isPending = pending.contains(collectorID);
            // A non-pending collector is skipped unless it is continuous, so continuous collectors
            // are read every round and on-demand ones only while pending.
            if (!isPending && !(collector instanceof ContinuousCollector)) {
                continue;
            }
            Collection<CollectionItem> data = collector.collect();
            // A pending collector is marked completed even when it returned no data, so it is not
            // read again until it becomes pending again.
            if (isPending) {
                collectionControlBoard.markCompleted(collectorID);
            }
            if (data != null && !data.isEmpty()) {
                // The group follows the collector ID's mode, not the collector's class, so a
                // ContinuousCollector whose ID has a static field name still goes under
                // "static_fields".
                items.add(new DataItem(data, collectorID.getCollectionMode() == CollectionMode.OnDemand
                        ? STATIC_FIELDS : collector.getFriendlyName()));
            }
        }
        if (!items.isEmpty()) {
            // No data message is sent in a round where every collector returned nothing.
            backendService.sendData(items);
        }
        // Lines are taken every round even when sendLogs will drop them; take returns null when
        // there is nothing.
        JSONArray logs = logAggregator.take();
        if (logs != null) {
            backendService.sendLogs(logs);
        }
    }
}
