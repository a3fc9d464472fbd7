package com.meltatec.client.android.sdk.contract;

/**
 * Ordered from most to least verbose; a level lets through itself and every later one.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
