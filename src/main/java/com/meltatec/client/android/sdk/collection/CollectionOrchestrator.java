/*
 * Drives the collectors held in CollectorRepository, starting or stopping ContinuousCollector
 * instances through CollectorService and gating most passes on isCollectorEnabled.
 * startNewSessionCollection also marks enabled collectors pending on CollectionControlBoard.
 * applyConfigurations configures enabled collectors and drops disabled ones from both the board
 * and the repository. DataHarvester is started by resume and startNewSessionCollection, and
 * stopped by stop, to which pause delegates.
 */
package com.meltatec.client.android.sdk.collection;

import com.meltatec.client.android.sdk.collection.collectors.Collector;
import com.meltatec.client.android.sdk.collection.collectors.ContinuousCollector;
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository;

import java.util.ArrayList;
import java.util.Iterator;

public final class CollectionOrchestrator {

    private final CollectorService collectorService;
    private final CollectorRepository collectorRepository;
    private final CollectionControlBoard collectionControlBoard;
    private final DataHarvester dataHarvester;
    private final ConfigurationRepository configurationRepository;

    public CollectionOrchestrator(final CollectorService collectorService,
            final CollectorRepository collectorRepository,
            final CollectionControlBoard collectionControlBoard,
            final DataHarvester dataHarvester,
            final ConfigurationRepository configurationRepository) {
        this.collectorService = collectorService;
        this.collectorRepository = collectorRepository;
        this.collectionControlBoard = collectionControlBoard;
        this.dataHarvester = dataHarvester;
        this.configurationRepository = configurationRepository;
    }

    /**
     * A disabled ContinuousCollector is stopped before it is dropped, so it is not left running
     * after leaving the repository; removals are gathered here and applied only after the loop
     * over the repository ends.
     */
    public final void applyConfigurations() {
        ArrayList collectorsToRemove = new ArrayList();
        Iterator iterator = collectorRepository.getAll().iterator();

        while (iterator.hasNext()) {
            Collector collector = (Collector) iterator.next();
            if (!collectorService.isCollectorEnabled(collector)) {
                if (collector instanceof ContinuousCollector) {
                    collectorService.stopCollector((ContinuousCollector) collector);
                }

                collectorsToRemove.add(collector);
            } else {
                collector.configure(configurationRepository);
            }
        }

        // Second pass: each disabled collector's ID is first cleared from the control board and
        // then the collector is removed from the repository.
        iterator = collectorsToRemove.iterator();

        while (iterator.hasNext()) {
            Collector collector = (Collector) iterator.next();
            collectionControlBoard.unregister(collector.getCollectorID());
            collectorRepository.remove(collector);
        }

    }

    /**
     * Identical to stop; nothing extra is saved for resume.
     */
    public final void pause() {
        stop();
    }

    /**
     * Unlike startNewSessionCollection, this restarts enabled continuous collectors without
     * marking anything pending, then restarts the harvester.
     */
    public final void resume() {
        Iterator iterator = collectorRepository.getAll().iterator();

        while (iterator.hasNext()) {
            Collector collector = (Collector) iterator.next();
            if (collector instanceof ContinuousCollector && collectorService.isCollectorEnabled(collector)) {
                collectorService.startCollector((ContinuousCollector) collector);
            }
        }

        dataHarvester.start();
    }

    /**
     * Three conditions must all hold: the collector is a ContinuousCollector, it is enabled, and
     * its ID's collection mode is Continuous; the harvester is not started and nothing is marked
     * pending.
     */
    public final void startImmediateCollection() {
        Iterator iterator = collectorRepository.getAll().iterator();

        while (iterator.hasNext()) {
            Collector collector = (Collector) iterator.next();
            if (collector instanceof ContinuousCollector && collectorService.isCollectorEnabled(collector)
                    && collector.getCollectorID().getCollectionMode() == CollectionMode.Continuous) {
                collectorService.startCollector((ContinuousCollector) collector);
            }
        }

    }

    /**
     * Every enabled collector is marked pending, continuous or not; only ContinuousCollector
     * instances are also started.
     */
    public final void startNewSessionCollection() {
        Iterator iterator = collectorRepository.getAll().iterator();

        while (iterator.hasNext()) {
            Collector collector = (Collector) iterator.next();
            if (collectorService.isCollectorEnabled(collector)) {
                if (collector instanceof ContinuousCollector) {
                    collectorService.startCollector((ContinuousCollector) collector);
                }

                collectionControlBoard.markPending(collector.getCollectorID());
            }
        }

        dataHarvester.start();
    }

    /**
     * Stops every ContinuousCollector whether enabled or not, then stops the harvester.
     */
    public final void stop() {
        Iterator iterator = collectorRepository.getAll().iterator();

        while (iterator.hasNext()) {
            Collector collector = (Collector) iterator.next();
            if (collector instanceof ContinuousCollector) {
                collectorService.stopCollector((ContinuousCollector) collector);
            }
        }

        dataHarvester.stop();
    }
}
