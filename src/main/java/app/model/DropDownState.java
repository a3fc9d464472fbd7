/*
 * Tracks two session deadlines on a java.util.Timer: a fixed one from sessionStart, with a warning
 * point at 270000 ms and expiry at 300000 ms, and an inactivity one of timeoutMillis after
 * lastActivity. restartTimer queues one check at the nearer deadline, and that check,
 * checkTimeout, either reports through the ActionEvent callback or calls restartTimer again.
 * setForeground picks timeoutMillis and restarts when it changes.
 */
package app.model;

import android.os.Bundle;
import java.util.Timer;
import java.util.TimerTask;

public class DropDownState {
    long timeoutMillis;
    public boolean enabled;
    Timer timer;
    TimerTask timeoutTask;
    ActionEvent callback;
    public long sessionStart;
    long lastActivity;
    boolean warningShown;

    public boolean useShortTimeout = false;
    private boolean foreground = false;
    /**
     * Nothing in this class changes it; SessionComponents counts any value other than -1 as an
     * active session.
     */
    public int timeoutLevel = -1;
    
    DropDownState(ActionEvent callback) {
        this.timeoutMillis = 10000L;
        this.enabled = true;
        this.callback = callback;
        this.sessionStart = System.currentTimeMillis();
        this.lastActivity = System.currentTimeMillis();
    }

    public final void restartTimer() {
        synchronized(this) {
            // timeoutTask is null once a check has run and cancelled the timer, and a cancelled
            // java.util.Timer rejects new tasks, so a fresh Timer is needed then.
            if(timer == null || timeoutTask == null) {
                timer = new Timer("TimeoutTimer");
            } else {
                timer.purge();
            }

            if (timeoutTask != null) {
                timeoutTask.cancel();
            }

            // Inside the task, this is the task itself, which the identity test below compares
            // with timeoutTask; self reaches the outer state.
            final DropDownState self = this;
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread without the lock; if checkTimeout calls
                    // restartTimer, timeoutTask then holds the new task, so the test below leaves
                    // the timer running.
                    self.checkTimeout(self);
                    synchronized(self) {
                        // No further check is pending, so the timer thread is ended
                        if (self.timeoutTask == this) {
                            self.timer.cancel();
                            self.timeoutTask = null;
                        }
                    }
                }
            };

            long now = System.currentTimeMillis();
            // Example with sessionStart and lastActivity at 0, now at 200000 and timeoutMillis
            // 1800000: sessionRemaining is 70000 and inactivityRemaining 1600000, so the check
            // runs at the 270000 warning point.
            long sessionRemaining = (sessionStart + 270000L) - now;
            long inactivityRemaining = (lastActivity + timeoutMillis) - now;

            long checkInterval;
            if(useShortTimeout) {
                checkInterval = Math.min(sessionRemaining, inactivityRemaining);
            } else if (foreground) {
                checkInterval = Math.min(sessionRemaining, inactivityRemaining);
            } else {
                checkInterval = Math.min(sessionRemaining, inactivityRemaining);
            }

            // A deadline that is already due is checked again after a minute
            if (checkInterval <= 100)
                checkInterval = 60000L;
            
            timer.schedule(timeoutTask, checkInterval);
        }
    }

    public final void setForeground(boolean isForeground) {
        // The first call always restarts, since the constructor's 10000 matches none of these
        // windows; later calls restart only on a change, e.g. short mode going to the background
        // moves 300000 to 60000.
        this.foreground = isForeground;
        
        // The inactivity timeout depends on the short-timeout mode and on visibility
        if (useShortTimeout) {
            if (isForeground) {
                if (timeoutMillis != 300000L || timer == null) {
                    timeoutMillis = 300000L;
                    restartTimer();
                }
            } else {
                if (timeoutMillis != 60000L || timer == null) {
                    timeoutMillis = 60000L;
                    restartTimer();
                }
            }
        } else {
            if (timeoutMillis != 1800000L || timer == null) {
                timeoutMillis = 1800000L;
                restartTimer();
            }
        }
    }
    
    /**
     * With sessionStart at 0: expired inactivity raises showTimeoutWarning at any time; otherwise
     * 280000 gives onIdle, 300000 or later gives showTimeoutWarning, and anything before 270000
     * calls restartTimer, the only case here that schedules another check.
     */
    static void checkTimeout(final DropDownState state) {
        long now = System.currentTimeMillis();
        boolean sessionWarning = (state.sessionStart + 270000L) <= now;
        boolean sessionExpired = (state.sessionStart + 300000L) <= now;
        boolean inactivityExpired = (state.lastActivity + state.timeoutMillis) <= now;
        boolean backgroundTimeout = !state.foreground && inactivityExpired;

        if (inactivityExpired || backgroundTimeout) {
            Bundle timeoutData = new Bundle();
            state.callback.showTimeoutWarning(timeoutData);
            state.warningShown = true;
        } else if (sessionWarning) {
            if(!sessionExpired)  {
                state.callback.onIdle();
            } else {
                Bundle warningData = new Bundle();
                state.callback.showTimeoutWarning(warningData);
                state.warningShown = true;
            }
        } else {
            // Reset
            state.restartTimer();
        }
    }
}
