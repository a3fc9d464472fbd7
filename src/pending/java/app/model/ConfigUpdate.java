/*
 * Carries an event and a name to a worker. There, run prepares the stats object first and then
 * hands both values to processEvent.
 */
package app.model;

final class ConfigUpdate implements Runnable {
    final ConnectivityMetricsEvent event;
    final String name;
    final Debug debug;

    ConfigUpdate(Debug Debug, ConnectivityMetricsEvent connectivityMetricsEvent, String str) {
        this.debug = Debug;
        this.event = connectivityMetricsEvent;
        this.name = str;
    }

    @Override
    public final void run() {
        this.debug.stats.prepare();
        this.debug.stats.processEvent(this.event, this.name);
    }
}
