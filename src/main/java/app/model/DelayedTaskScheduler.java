/*
 * Runs a task once after a delay on one shared Timer, created lazily on first use. Each task is
 * tracked in a static collection from the moment it is scheduled until it has run.
 */
package app.model;

import java.util.Timer;
import java.util.TimerTask;

public final class DelayedTaskScheduler {
    private static final Callback<TimerTask> tasks = new Callback<>("TimerTask");
    private static Timer timer;

    public static final class TaskWrapper extends TimerTask {
        private TimerTask delegate;

        public TaskWrapper(TimerTask timerTask) {
            this.delegate = timerTask;
        }

        @Override // java.util.TimerTask, java.lang.Runnable
        public final void run() {
            this.delegate.run();
            // Removes the original task, not the wrapper, since the original is what schedule
            // added.
            DelayedTaskScheduler.tasks.remove(this.delegate);
        }
    }

    public static void schedule(TimerTask timerTask, long delay) {
        TaskWrapper taskWrapper = new TaskWrapper(timerTask);
        tasks.add(timerTask);
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(taskWrapper, delay);
    }
}
