/*
 * The three states the library can be in, as held by StateService.
 */
package com.meltatec.client.android.sdk.core.lifecycle;

public enum State {
    STOPPED,
    STARTED,
    PAUSED
}
