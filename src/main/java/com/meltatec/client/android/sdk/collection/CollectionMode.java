package com.meltatec.client.android.sdk.collection;

/**
 * OnDemand collectors are read once a session; Continuous ones run while the library runs.
 */
public enum CollectionMode {
    OnDemand,
    Continuous
}
