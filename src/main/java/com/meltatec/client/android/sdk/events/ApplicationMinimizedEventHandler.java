/*
 * Pauses the library when the app is minimized, but only from the STARTED state; from PAUSED or
 * any other state it logs at debug level and does nothing. The handler runs on the main thread as
 * set in its EventBus subscription.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.core.lifecycle.State;
import com.meltatec.client.android.sdk.core.lifecycle.StateService;
import com.meltatec.client.android.sdk.core.logging.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public final class ApplicationMinimizedEventHandler implements IEventHandler<ApplicationMinimizedEvent> {
    private final StateService stateService;

    @Override
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void handle(@NotNull ApplicationMinimizedEvent event) {
        Log.Companion.getLogger().info("Application minimized.");
        if (this.stateService.getState() == State.STARTED) {
            Log.Companion.getLogger().info("Pausing library.");

            // An exception from pause is logged and swallowed instead of rethrown, so event bus
            // dispatch continues, and the state is whatever pause left it.
            try {
                this.stateService.pause();
            } catch (Exception e) {
                Log.Companion.getLogger().error("Failed pausing the SDK.", e);
            }

        } else {
            Log.Companion.getLogger().debug("Will not pause the library since its not started. State is " + this.stateService.getState());
        }
    }

    public ApplicationMinimizedEventHandler(@NotNull StateService stateService) {
        super();
        this.stateService = stateService;
    }
}
