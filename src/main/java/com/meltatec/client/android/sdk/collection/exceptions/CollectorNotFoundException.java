/*
 * Checked exception with only a message; callers must declare or catch it.
 */
package com.meltatec.client.android.sdk.collection.exceptions;

public final class CollectorNotFoundException extends Exception {
    public CollectorNotFoundException(String message) {
        super(message);
    }
}
