/*
 * A Runnable that builds a prepared event from the captured event and stats. It dispatches the
 * result directly on Debug when a config check passes, and otherwise hands it to Debug.post.
 */
package app.model;

final class CpuUsageInfo
    implements Runnable
{

    final Debug debug;
    final ConnectivityMetricsEvent event;
    final ProcessHealthStats stats;

    public final void run()
    {
        ConnectivityMetricsEvent connectivitymetricsevent = debug.prepareEvent(event, stats);
        WifiDisplaySessionInfo.initialize();
        // Both branches receive the prepared event rather than the original one, and only this
        // config check chooses between them.
        if(debug.batteryStats.getConfig().isEnabled(null, WakeupStats.flag))
        {
            debug.dispatch(connectivitymetricsevent, stats);
            return;
        } else
        {
            Debug.post(debug, connectivitymetricsevent, stats);
            return;
        }
    }

    CpuUsageInfo(Debug debug, ConnectivityMetricsEvent connectivitymetricsevent, ProcessHealthStats processhealthstats)
    {
        this.debug = debug;
        event = connectivitymetricsevent;
        stats = processhealthstats;
    }
}
