package com.meltatec.client.android.sdk.collection.collectors.elements;

/**
 * Whether an element event came from the user; sent as its ordinal.
 */
public enum IsTrusted {
    FALSE,
    TRUE,
    UNKNOWN
}
