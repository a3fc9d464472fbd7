package com.meltatec.client.android.sdk.collection.collectors.application;

/**
 * Sent as its ordinal, so the order is part of the data.
 */
public enum ApplicationLocation {
    FOREGROUND,
    BACKGROUND
}
