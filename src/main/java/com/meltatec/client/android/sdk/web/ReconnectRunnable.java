package com.meltatec.client.android.sdk.web;

import java.util.TimerTask;

/**
 * Posted when a keep-alive period passed without an answer from the web view; drops the expired
 * keep-alive task.
 */
public final class ReconnectRunnable implements Runnable {
    private final TimerTask expiredTask;

    public ReconnectRunnable(TimerTask expiredTask) {
        this.expiredTask = expiredTask;
    }

    @Override
    public final void run() {
        expiredTask.cancel();
    }
}
