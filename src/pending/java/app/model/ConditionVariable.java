/*
 * Applies a consent value for a package. It prepares the stats object, checks the thread and
 * state, and rejects an empty package name. It then stores the new consent and reacts only when it
 * differs from the previous one.
 */
package app.model;

final class ConditionVariable implements Runnable {
    final ProcessHealthStats state;
    final Debug debug;

    ConditionVariable(Debug Debug, ProcessHealthStats processHealthStats) {
        this.debug = Debug;
        this.state = processHealthStats;
    }

    @Override
    public final void run() {
        this.debug.stats.prepare();
        GpsBatteryStats GpsBatteryStats = this.debug.stats;
        ProcessHealthStats workServiceWrapper = this.state;
        GpsBatteryStats.getWorker().checkThread();
        GpsBatteryStats.checkState();
        Activity.TaskDescription.checkNotEmpty(workServiceWrapper.packageName);
        Keyboard consent = Keyboard.of(workServiceWrapper.consentValue);
        // This is read before setConsent so that the comparison below sees the old value, not the
        // one just stored.
        Keyboard previousConsent = GpsBatteryStats.getConsent(workServiceWrapper.packageName);
        GpsBatteryStats.getLogger().debug().log("Setting consent, package, consent", workServiceWrapper.packageName, consent);
        GpsBatteryStats.setConsent(workServiceWrapper.packageName, consent);
        // Unchanged consent skips the follow-up handling.
        if (consent.differsFrom(previousConsent)) {
            GpsBatteryStats.handleConsentChange(workServiceWrapper);
        }
    }
}
