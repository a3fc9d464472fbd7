package com.meltatec.client.android.sdk.collection.collectors.elements;

/**
 * Sent as its ordinal, so the order is part of the data.
 */
public enum ElementEventType {
    FOCUS,
    BLUR,
    TEXT_CHANGE
}
