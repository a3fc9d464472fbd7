/*
 * A Runnable that prepares the Debug instance's battery stats, resets their parent, refreshes
 * them, checks the captured stats value, and then processes those stats.
 */
package app.model;

final class CountDownTimer
    implements Runnable
{

    final Debug debug;
    final ProcessHealthStats stats;

    public final void run()
    {
        debug.batteryStats.prepare();
        GpsBatteryStats gpsbatterystats = debug.batteryStats;
        ProcessHealthStats processhealthstats = stats;
        // The reset and refresh run before the check and the processing step.
        gpsbatterystats.getParent().reset();
        gpsbatterystats.refresh();
        Activity.TaskDescription.check(processhealthstats.value);
        gpsbatterystats.process(processhealthstats);
    }

    CountDownTimer(Debug debug, ProcessHealthStats processhealthstats)
    {
        this.debug = debug;
        stats = processhealthstats;
    }
}
