/*
 * Resumes the library when the app comes back to the foreground, but only while StateService
 * reports PAUSED; any other state is logged at debug level and left as it is. The handler runs on
 * the main thread as set in its EventBus subscription.
 */
package com.meltatec.client.android.sdk.events;

import com.meltatec.client.android.sdk.core.lifecycle.State;
import com.meltatec.client.android.sdk.core.lifecycle.StateService;
import com.meltatec.client.android.sdk.core.logging.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public final class ApplicationMaximizingEventHandler implements IEventHandler<ApplicationMaximizingEvent> {
    private final StateService stateService;

    @Override
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void handle(@NotNull ApplicationMaximizingEvent event) {
        Log.Companion.getLogger().info("Application is maximizing.");
        if (this.stateService.getState() == State.PAUSED) {
            Log.Companion.getLogger().info("Resuming library.");

            // An exception from resume is logged and swallowed rather than rethrown, so it does
            // not escape the event bus dispatch, and the state is whatever resume left it.
            try {
                this.stateService.resume();
            } catch (Exception e) {
                Log.Companion.getLogger().error("Failed resuming the SDK.", e);
            }

        } else {
            Log.Companion.getLogger().debug("Will not resume the library since its not paused. State is " + this.stateService.getState());
        }
    }

    public ApplicationMaximizingEventHandler(@NotNull StateService stateService) {
        super();
        this.stateService = stateService;
    }
}
