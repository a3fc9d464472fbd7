/*
 * Checked exception built from a message, with or without the underlying cause kept for stack
 * traces.
 */
package com.meltatec.client.android.sdk.core.exceptions;

public final class SDKException extends Exception {
    public SDKException(String message) {
        super(message);
    }

    public SDKException(String message, Throwable cause) {
        super(message, cause);
    }
}
