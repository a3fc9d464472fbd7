/*
 * Forwards each BackendNewSessionStartedEvent posted on the greenrobot EventBus to
 * BackendEventService, passing on only its session ID.
 */
package com.meltatec.client.android.sdk.backend.events;

import com.meltatec.client.android.sdk.backend.BackendEventService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class BackendNewSessionStartedEventHandler {

    private final BackendEventService backendEventService;

    public BackendNewSessionStartedEventHandler(final BackendEventService backendEventService) {
        this.backendEventService = backendEventService;
    }

    /**
     * POSTING runs this on the thread that posted the event, so publishNewSessionStarted runs
     * before that post call returns.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void handle(final BackendNewSessionStartedEvent event) {
        backendEventService.publishNewSessionStarted(event.getSessionID());
    }
}
