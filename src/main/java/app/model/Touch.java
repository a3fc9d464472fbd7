/*
 * Lowers the running thread's priority to 10, then runs the subclass's doWork.
 */
package app.model;

import android.os.Process;

public abstract class Touch implements Runnable {
    protected abstract void doWork();
    
    @Override
    public final void run() {
        Process.setThreadPriority(10);
        doWork();
    }
}
