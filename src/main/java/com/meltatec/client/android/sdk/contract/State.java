package com.meltatec.client.android.sdk.contract;

/**
 * The library's state as the app sees it.
 */
public enum State {
    STOPPED,
    STARTED,
    PAUSED
}
