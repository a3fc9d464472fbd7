/*
 * Unchecked exception built from a message alone.
 */
package com.meltatec.client.android.sdk.core.exceptions;

public final class InvalidOperationException extends RuntimeException {
    public InvalidOperationException(String message) {
        super(message);
    }
}
